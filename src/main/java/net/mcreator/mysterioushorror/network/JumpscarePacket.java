package net.mcreator.mysterioushorror.network;

import java.util.function.Supplier;

import net.mcreator.mysterioushorror.client.JumpscareOverlay;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent from the server to clients. imageIndex is the 1-based scare that JumpscareOverlay shows.
 */
public record JumpscarePacket(int imageIndex) {
	public static void encode(JumpscarePacket message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.imageIndex);
	}

	public static JumpscarePacket decode(FriendlyByteBuf buffer) {
		return new JumpscarePacket(buffer.readInt());
	}

	public static void handle(JumpscarePacket message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Queued onto the client's main thread, where the overlay's queue lives.
		context.enqueueWork(() -> JumpscareOverlay.enqueue(message.imageIndex));
		context.setPacketHandled(true);
	}
}
