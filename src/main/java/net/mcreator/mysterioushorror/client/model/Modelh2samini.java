/*
 * Exposes a model layer location and a layer definition for a plain humanoid mesh, built with the
 * default cube deformation and zero vertical offset; the class has only static members and cannot
 * be instantiated.
 */
package net.mcreator.mysterioushorror.client.model;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;

public final class Modelh2samini {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("mysterious_horror", "h2samini"), "main");
    
    private Modelh2samini() {
    }
    
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F);
        // 64 and 64 are the texture width and height that the mesh's UV coordinates are laid out
        // against.
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }
}
