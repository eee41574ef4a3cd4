// Stand-in for Minecraft's World: its entities, box queries over them, weather, time, one biome,
// and the sounds it was asked to play.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public abstract class class_1937 {
	public final boolean field_9236;
	public final List<class_1297> entities = new ArrayList<>();
	public final List<class_3414> sounds = new ArrayList<>();
	public boolean raining;
	public long timeOfDay;
	public class_2960 biome = new class_2960("minecraft", "plains");

	protected class_1937(boolean isClient) {
		this.field_9236 = isClient;
	}

	/** Adds the entity at the given place and returns it. */
	public <T extends class_1297> T spawn(T entity, double x, double z) {
		entity.x = x;
		entity.y = 64;
		entity.z = z;
		entities.add(entity);
		return entity;
	}

	public boolean method_8608() {
		return field_9236;
	}

	public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
		List<T> found = new ArrayList<>();
		for (class_1297 entity : entities) {
			if (type.isInstance(entity) && entity.method_5829().intersects(box) && predicate.test(type.cast(entity))) {
				found.add(type.cast(entity));
			}
		}
		return found;
	}

	public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
		return method_8390(class_1297.class, box, entity -> entity != except && predicate.test(entity));
	}

	public boolean method_8419() {
		return raining;
	}

	public long method_8532() {
		return timeOfDay;
	}

	public class_6880<class_1959> method_23753(class_2338 pos) {
		return new class_6880<>(new class_5321<>(biome));
	}

	/**
	 * This only records the sound, ignoring position, category, volume, pitch and the excepted
	 * player, whereas Minecraft's plays it at that position to players other than the excepted
	 * one.
	 */
	public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
		sounds.add(sound);
	}
}
