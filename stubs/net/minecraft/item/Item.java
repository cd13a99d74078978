// Stand-in for Minecraft (not the real game): a kind of item.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements IItemProvider {
	public static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<>();
	protected final ItemGroup group;
	private final int maxStackSize;
	protected static final java.util.UUID field_111210_e = java.util.UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
	protected static final java.util.UUID field_185050_h = java.util.UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
	protected static java.util.Random field_77697_d = new java.util.Random();
	private final int maxDamage;
	private final Rarity rarity;
	private final Food food;

	public Item(Properties properties) {
		this.group = properties.group;
		this.maxStackSize = properties.maxStackSize;
		this.maxDamage = properties.maxDamage;
		this.rarity = properties.rarity;
		this.food = properties.food;
	}

	/** Durability; 0 for an item that does not wear out. */
	public int func_77612_l() {
		return maxDamage;
	}

	public boolean func_219971_r() {
		return food != null;
	}

	public Food func_219967_s() {
		return food;
	}

	/** addInformation: tooltip lines. */
	public void func_77624_a(ItemStack stack, World world, java.util.List<net.minecraft.util.text.ITextComponent> tooltip,
			net.minecraft.client.util.ITooltipFlag flag) {
	}

	/** inventoryTick: runs each tick for each stack in an entity's inventory. */
	public void func_77663_a(ItemStack stack, World world, net.minecraft.entity.Entity entity, int slot, boolean selected) {
	}

	/** How the item is held in use. */
	public UseAction func_77661_b(ItemStack stack) {
		return food == null ? UseAction.NONE : UseAction.EAT;
	}

	/** onPlayerStoppedUsing: the use (a bow drawn, ...) was released with timeLeft ticks of the use duration left. */
	public void func_77615_a(ItemStack stack, World world, LivingEntity entity, int timeLeft) {
	}

	/** Forge: runs each tick the item is held in use; count is the ticks of use left. */
	public void onUsingTick(ItemStack stack, LivingEntity player, int count) {
	}

	/** getDestroySpeed */
	public float func_150893_a(ItemStack stack, net.minecraft.block.BlockState state) {
		return 1;
	}

	/** onBlockDestroyed */
	public boolean func_179218_a(ItemStack stack, World world, net.minecraft.block.BlockState state, net.minecraft.util.math.BlockPos pos,
			LivingEntity entity) {
		return false;
	}

	/** getItemEnchantability */
	public int func_77619_b() {
		return 0;
	}

	/** hasEffect: whether the stack shows the enchantment glint. */
	public boolean func_77636_d(ItemStack stack) {
		// Always false here; the game glints for enchanted stacks.
		return false;
	}

	/** getAttributeModifiers for a slot (none by default). */
	public com.google.common.collect.Multimap<net.minecraft.entity.ai.attributes.Attribute, net.minecraft.entity.ai.attributes.AttributeModifier> func_111205_h(
			net.minecraft.inventory.EquipmentSlotType slot) {
		return com.google.common.collect.ImmutableMultimap.of();
	}

	public ItemGroup func_77640_w() {
		return group;
	}

	public int getItemStackLimit(ItemStack stack) {
		return maxStackSize;
	}

	/** Forge: what this item attaches to each of its stacks (an inventory, ...); null for nothing. */
	public net.minecraftforge.common.capabilities.ICapabilityProvider initCapabilities(ItemStack stack, net.minecraft.nbt.CompoundNBT nbt) {
		return null;
	}

	/** Right-click in the air with this item. */
	public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
		// Starts eating without checking hunger; the game fails when the player can't eat.
		if (food != null) {
			player.func_184598_c(hand);
			return ActionResult.func_233538_a_(player.func_184586_b(hand), world.func_201670_d());
		}
		return ActionResult.func_226250_c_(player.func_184586_b(hand));
	}

	/** The sound of drinking this item. */
	public net.minecraft.util.SoundEvent func_225519_S__() {
		// Null here; the game gives its generic drinking sound.
		return null;
	}

	/** Right-click on a block with this item. */
	public ActionResultType func_195939_a(ItemUseContext context) {
		return ActionResultType.PASS;
	}

	/** How long the item is used (eaten, drunk) before func_77654_b; 0 when it is not. */
	public int func_77626_a(ItemStack stack) {
		// Always 32 for food here; fast-eating food takes 16 in the game.
		return food == null ? 0 : 32;
	}

	/** The item was used up (eaten, drunk). */
	public ItemStack func_77654_b(ItemStack stack, World world, LivingEntity entity) {
		// The host's `use` is a press held for one tick and then released: an item that was only held in use (a bow, a
		// staff) runs one using tick and is then released (func_77615_a), as the game does on release.
		if (food != null) {
			// Uses one up but restores no hunger or saturation here.
			entity.func_184602_cy();
			stack.func_190918_g(1);
			return stack;
		}
		if (entity.func_184587_cr() && entity.func_184607_cu() == stack) {
			onUsingTick(stack, entity, entity.func_184605_cv());
			if (entity.func_184587_cr())
				func_77615_a(stack, world, entity, entity.func_184605_cv() - 1);
			entity.func_184602_cy();
		}
		return stack;
	}

	/** This item hit an entity. */
	public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
		return false;
	}

	@Override
	public Item func_199767_j() {
		return this;
	}

	@Override
	public String toString() {
		return String.valueOf(getRegistryName());
	}

	public static class Properties {
		ItemGroup group;
		int maxStackSize = 64;
		int maxDamage;
		Rarity rarity = Rarity.COMMON;
		Food food;

		public Properties func_200916_a(ItemGroup group) {
			this.group = group;
			return this;
		}

		/**
		 * No check here; the game throws when a durability is already set.
		 */
		public Properties func_200917_a(int size) {
			this.maxStackSize = size;
			return this;
		}

		/** maxDamage: a durability, which makes the stack single. */
		public Properties func_200918_c(int damage) {
			this.maxDamage = damage;
			this.maxStackSize = 1;
			return this;
		}

		/** isImmuneToFire: the item does not burn (kept as written; nothing burns items here). */
		public Properties func_234689_a_() {
			return this;
		}

		public Properties func_208103_a(Rarity rarity) {
			this.rarity = rarity;
			return this;
		}

		public Properties func_221540_a(Food food) {
			this.food = food;
			return this;
		}
	}
}
