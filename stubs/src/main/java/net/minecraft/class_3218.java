// Stand-in for Minecraft's ServerWorld: a server-side world of the server that creates it, which
// remembers the particles it was asked to spawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
	public final List<class_2960> particles = new ArrayList<>();

	public class_3218(MinecraftServer server) {
		super(false);
		server.worlds.add(this);
	}

	public List<class_3222> method_18456() {
		return entities.stream().filter(class_3222.class::isInstance).map(class_3222.class::cast).toList();
	}

	public int method_14199(class_2960 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		// Returns count, not the number of players reached as in Minecraft.
		for (int i = 0; i < count; i++) particles.add(particle);
		return count;
	}
}
