// Stand-in for Minecraft (not the real game): a player, on either side.
package net.minecraft.entity.player;

import java.util.UUID;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public abstract class PlayerEntity extends LivingEntity {
	public static final EntityType<?> TYPE = new EntityType<PlayerEntity>().setRegistryName("minecraft:player");
	private final String name;
	public final PlayerInventory field_71071_by = new PlayerInventory(this);
	public Container field_71070_bA;

	public PlayerEntity(World world, String name, UUID uuid) {
		super(TYPE, world);
		this.name = name;
		this.entityUniqueID = uuid;
	}

	@Override
	public ITextComponent func_200200_C_() {
		return new StringTextComponent(name);
	}

	public void func_146105_b(ITextComponent text, boolean actionBar) {
	}

	public void func_71053_j() {
		field_71070_bA = null;
	}
}
