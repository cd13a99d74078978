// Stand-in for Minecraft (not the real game): some items of one kind.
package net.minecraft.item;

public class ItemStack implements net.minecraftforge.common.capabilities.ICapabilityProvider {
	public static final ItemStack field_190927_a = new ItemStack((IItemProvider) null, 0);
	private final Item item;
	private int count;
	private net.minecraft.nbt.CompoundNBT tag;
	/** What the item attaches to this stack (Forge's initCapabilities), kept with the stack and copied with it. */
	private net.minecraftforge.common.capabilities.ICapabilityProvider capabilities;

	public ItemStack(IItemProvider item) {
		this(item, 1);
	}

	public ItemStack(IItemProvider item, int count) {
		this.item = item == null ? null : item.func_199767_j();
		this.count = count;
		this.capabilities = this.item == null ? null : this.item.initCapabilities(this, null);
	}

	/** getItem: air for the empty stack, as in the game. */
	public Item func_77973_b() {
		// Only a null item gives air here; the game also gives air for a stack whose count has
		// fallen to zero.
		return item == null ? Items.field_190931_a : item;
	}

	public int func_190916_E() {
		return count;
	}

	public void func_190920_e(int count) {
		this.count = count;
	}

	public boolean func_190926_b() {
		// A stack holding the air item counts as non-empty here, unlike the game, where it is
		// empty.
		return item == null || count <= 0;
	}

	public ItemStack func_77946_l() {
		ItemStack copy = new ItemStack(item, count);
		copy.tag = tag == null ? null : tag.func_74737_b();
		if (capabilities instanceof net.minecraftforge.common.util.INBTSerializable && copy.capabilities instanceof net.minecraftforge.common.util.INBTSerializable)
			copyCaps(capabilities, copy.capabilities);
		return copy;
	}

	/**
	 * Wear is kept in this field, not in the tag as the game does, so func_77946_l and
	 * func_77955_b drop it.
	 */
	private int damage;

	public int func_77958_k() {
		return item == null ? 0 : item.func_77612_l();
	}

	/** damageItem: wears the stack by amount; once worn out it breaks (onBroken runs, the stack empties). */
	public <T extends net.minecraft.entity.LivingEntity> void func_222118_a(int amount, T entity, java.util.function.Consumer<T> onBroken) {
		// No creative-mode or Unbreaking check, and a break empties the whole stack, whereas the
		// game shrinks it by one.
		if (func_77958_k() <= 0 || entity.field_70170_p.func_201670_d())
			return;
		damage += amount;
		if (damage >= func_77958_k()) {
			onBroken.accept(entity);
			count = 0;
			damage = 0;
		}
	}

	public net.minecraft.nbt.CompoundNBT func_77978_p() {
		return tag;
	}

	public net.minecraft.nbt.CompoundNBT func_196082_o() {
		if (tag == null)
			tag = new net.minecraft.nbt.CompoundNBT();
		return tag;
	}

	/** addEnchantment */
	public void func_77966_a(net.minecraft.enchantment.Enchantment enchantment, int level) {
		net.minecraft.enchantment.EnchantmentHelper.addEnchantment(this, enchantment, level);
	}

	@SuppressWarnings("unchecked")
	private static void copyCaps(Object from, Object to) {
		((net.minecraftforge.common.util.INBTSerializable<net.minecraft.nbt.INBT>) to)
				.deserializeNBT(((net.minecraftforge.common.util.INBTSerializable<net.minecraft.nbt.INBT>) from).serializeNBT());
	}

	@Override
	public <T> net.minecraftforge.common.util.LazyOptional<T> getCapability(net.minecraftforge.common.capabilities.Capability<T> cap,
			net.minecraft.util.Direction side) {
		return capabilities == null || func_190926_b() ? net.minecraftforge.common.util.LazyOptional.empty() : capabilities.getCapability(cap, side);
	}

	/** How many of this item fit in one stack. */
	public int func_77976_d() {
		return item == null ? 64 : item.getItemStackLimit(this);
	}

	public void func_190918_g(int n) {
		count -= n;
	}

	/** Writes the stack (item, count, tag and the saved capabilities) into nbt. */
	public net.minecraft.nbt.CompoundNBT func_77955_b(net.minecraft.nbt.CompoundNBT nbt) {
		nbt.func_74778_a("id", String.valueOf(item == null ? "minecraft:air" : item.getRegistryName()));
		nbt.func_74774_a("Count", (byte) count);
		if (tag != null)
			nbt.func_218657_a("tag", tag.func_74737_b());
		if (capabilities instanceof net.minecraftforge.common.util.INBTSerializable)
			nbt.func_218657_a("ForgeCaps", (net.minecraft.nbt.INBT) ((net.minecraftforge.common.util.INBTSerializable<?>) capabilities).serializeNBT());
		return nbt;
	}

	/** Reads a stack written by func_77955_b. */
	@SuppressWarnings("unchecked")
	public static ItemStack func_199557_a(net.minecraft.nbt.CompoundNBT nbt) {
		Item item = net.minecraftforge.registries.ForgeRegistries.ITEMS.getValue(new net.minecraft.util.ResourceLocation(nbt.func_74779_i("id")));
		if (item == null)
			return field_190927_a;
		ItemStack stack = new ItemStack(item, nbt.func_74762_e("Count"));
		if (nbt.func_74764_b("tag"))
			stack.tag = nbt.func_74775_l("tag").func_74737_b();
		if (nbt.func_74764_b("ForgeCaps") && stack.capabilities instanceof net.minecraftforge.common.util.INBTSerializable)
			((net.minecraftforge.common.util.INBTSerializable<net.minecraft.nbt.INBT>) stack.capabilities).deserializeNBT(nbt.get("ForgeCaps") instanceof net.minecraft.nbt.INBT ? (net.minecraft.nbt.INBT) nbt.get("ForgeCaps") : null);
		return stack;
	}

	@Override
	public String toString() {
		return count + " " + item;
	}
}
