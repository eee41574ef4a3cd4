// Stand-in for Minecraft's MinecraftServer: holds the worlds and runs the server tick.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3218;
import net.minecraft.class_3324;

public class MinecraftServer {
	public final List<class_3218> worlds = new ArrayList<>();
	private final class_3324 playerManager = new class_3324(this);

	public Iterable<class_3218> method_3738() {
		return worlds;
	}

	public class_3324 method_3760() {
		return playerManager;
	}

	/** One server tick: START_SERVER_TICK, every world's time advances by one, END_SERVER_TICK. */
	public void tick() {
		ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(this);
		worlds.forEach(world -> world.timeOfDay++);
		ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
	}
}
