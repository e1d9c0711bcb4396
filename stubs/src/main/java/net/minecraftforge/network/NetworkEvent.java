// Stand-in of Forge 47: the context a message is handled in.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

public class NetworkEvent {
	public static class Context {
		// Runs the work on the receiving side's main thread, which in the stand-in is this one.
		public CompletableFuture<Void> enqueueWork(Runnable work) {
			work.run();
			return CompletableFuture.completedFuture(null);
		}

		// Nothing waits on the answer in the stand-in.
		public void setPacketHandled(boolean handled) {
		}
	}
}
