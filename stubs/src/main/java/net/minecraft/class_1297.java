// Stand-in for Minecraft's Entity: a type, a name, a place in its world, its saved data and flags.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
	private final class_1299<?> type;
	private final class_1937 world;
	private final String name;
	private final UUID uuid = UUID.randomUUID();
	public final class_2487 data = new class_2487();
	public double x, y, z;
	public boolean onFire, sprinting;

	public class_1297(class_1299<?> type, class_1937 world, String name) {
		this.type = type;
		this.world = world;
		this.name = name;
	}

	public class_238 method_5829() {
		double half = type.width / 2;
		return new class_238(x - half, y, z - half, x + half, y + type.height, z + half);
	}

	public class_1299<?> method_5864() {
		return type;
	}

	public UUID method_5667() {
		return uuid;
	}

	public class_2487 method_5647(class_2487 nbt) {
		nbt.values.putAll(data.values);
		return nbt;
	}

	public class_2561 method_5477() {
		return class_2561.method_43470(name);
	}

	/**
	 * This only adds the sound to its world's list, ignoring volume and pitch, whereas Minecraft's
	 * plays it at the entity's position.
	 */
	public void method_5783(class_3414 sound, float volume, float pitch) {
		world.sounds.add(sound);
	}

	public class_2338 method_24515() {
		return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public double method_23317() {
		return x;
	}

	public double method_23321() {
		return z;
	}

	public double method_23323(double heightScale) {
		return y + type.height * heightScale;
	}

	public boolean method_5809() {
		return onFire;
	}

	public boolean method_5624() {
		return sprinting;
	}

	public class_1937 method_37908() {
		return world;
	}
}
