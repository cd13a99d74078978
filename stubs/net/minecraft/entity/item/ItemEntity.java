// Stand-in for Minecraft (not the real game): an item stack lying in the world.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemEntity extends Entity {
	public static final EntityType<ItemEntity> TYPE = new EntityType<ItemEntity>(null, net.minecraft.entity.EntityClassification.MISC, 0.25f, 0.25f);
	static {
		TYPE.setRegistryName("minecraft:item");
	}
	private ItemStack stack;

	public ItemEntity(World world, double x, double y, double z, ItemStack stack) {
		super(TYPE, world);
		func_70107_b(x, y, z);
		this.stack = stack;
	}

	public ItemStack func_92059_d() {
		return stack;
	}

}
