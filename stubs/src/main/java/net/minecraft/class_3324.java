// Stand-in for Minecraft's PlayerManager: the online players are those of the server's worlds.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3324 {
	private final MinecraftServer server;

	public class_3324(MinecraftServer server) {
		this.server = server;
	}

	public List<class_3222> method_14571() {
		List<class_3222> players = new ArrayList<>();
		server.method_3738().forEach(world -> players.addAll(world.method_18456()));
		return players;
	}
}
