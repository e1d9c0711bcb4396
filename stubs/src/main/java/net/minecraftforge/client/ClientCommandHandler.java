// Stand-in of Forge 47: runs a command the player typed (without its slash) through the client
// commands; one it cannot parse is refused with a red line in chat.
package net.minecraftforge.client;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;

public class ClientCommandHandler {
	public static boolean runCommand(String command) {
		Minecraft minecraft = Minecraft.m_91087_();
		try {
			minecraft.commands.execute(command, new CommandSourceStack());
			return true;
		} catch (CommandSyntaxException e) {
			if (minecraft.f_91074_ != null)
				minecraft.f_91074_.m_5661_(Component.m_237113_(e.getMessage()).m_130940_(ChatFormatting.RED), false);
			return false;
		}
	}
}
