// Stand-in of Minecraft 1.20.1: a model mesh.
package net.minecraft.client.model.geom.builders;

public class MeshDefinition {
}
