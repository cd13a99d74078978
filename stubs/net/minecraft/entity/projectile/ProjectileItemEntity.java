// Stand-in for Minecraft (not the real game): a thrown thing shown as an item (a snowball, a potion). It flies as
// ProjectileEntity does.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public abstract class ProjectileItemEntity extends ProjectileEntity implements IRendersAsItem {
	private ItemStack item = ItemStack.field_190927_a;

	protected ProjectileItemEntity(EntityType<? extends ProjectileItemEntity> type, World world) {
		super(type, world);
	}

	protected ProjectileItemEntity(EntityType<? extends ProjectileItemEntity> type, double x, double y, double z, World world) {
		this(type, world);
		func_70107_b(x, y, z);
	}

	protected ProjectileItemEntity(EntityType<? extends ProjectileItemEntity> type, LivingEntity thrower, World world) {
		this(type, thrower.func_226277_ct_(), thrower.func_226278_cu_() + thrower.func_70047_e() - 0.1, thrower.func_226281_cx_(), world);
		func_212361_a(thrower);
	}

	/** The item it is thrown as, when none was set. */
	protected abstract Item func_213885_i();

	@Override
	public ItemStack func_184543_l() {
		return item.func_190926_b() ? new ItemStack(func_213885_i()) : item;
	}
}
