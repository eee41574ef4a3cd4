// Stand-in for Minecraft's LivingEntity: sleeping, item use, stacks in hand and equipment, effects.
package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class class_1309 extends class_1297 {
	/** Stacks by class_1268 hand or class_1304 equipment slot. */
	public final Map<Object, class_1799> stacks = new HashMap<>();
	public final Set<class_1291> effects = new HashSet<>();
	public boolean sleeping, usingItem;

	public class_1309(class_1299<?> type, class_1937 world, String name) {
		super(type, world, name);
	}

	public boolean method_6113() {
		return sleeping;
	}

	public boolean method_6115() {
		return usingItem;
	}

	/** The stack being used (a drawn bow), empty when none. */
	public class_1799 method_6030() {
		// This always gives the main-hand stack, while Minecraft tracks which hand is in use.
		return usingItem ? method_5998(class_1268.field_5808) : class_1799.empty();
	}

	public class_1799 method_6118(class_1304 slot) {
		return stacks.getOrDefault(slot, class_1799.empty());
	}

	public class_1799 method_5998(class_1268 hand) {
		return stacks.getOrDefault(hand, class_1799.empty());
	}

	public boolean method_6059(class_1291 effect) {
		return effects.contains(effect);
	}
}
