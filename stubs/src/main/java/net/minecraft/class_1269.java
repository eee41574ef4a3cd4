// Stand-in for Minecraft's ActionResult: PASS goes on, SUCCESS ends the handling.
package net.minecraft;

public enum class_1269 {
	field_5811, field_5812
}
