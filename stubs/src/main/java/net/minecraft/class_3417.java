// Stand-in for Minecraft's SoundEvents.
package net.minecraft;

/**
 * Unregistered records, unlike Minecraft's registry-registered sound events.
 */
public final class class_3417 {
	public static final class_3414 field_15175 = new class_3414(new class_2960("minecraft", "entity.villager.ambient"));
	public static final class_3414 field_15008 = new class_3414(new class_2960("minecraft", "entity.villager.no"));
	public static final class_3414 field_19152 = new class_3414(new class_2960("minecraft", "entity.villager.celebrate"));
	public static final class_3414 field_14709 = new class_3414(new class_2960("minecraft", "block.note_block.chime"));
}
