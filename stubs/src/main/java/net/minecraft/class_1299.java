// Stand-in for Minecraft's EntityType: the size of its entities; types compare by identity.
package net.minecraft;

public class class_1299<T extends class_1297> {
	public final float width;
	public final float height;

	public class_1299(float width, float height) {
		this.width = width;
		this.height = height;
	}
}
