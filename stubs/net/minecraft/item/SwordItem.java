// Stand-in for Minecraft (not the real game): a sword-like weapon; its attack damage is its own plus its material's.
package net.minecraft.item;

public class SwordItem extends Item {
	private final IItemTier tier;
	private final float attackDamage;
	private final float attackSpeed;

	public SwordItem(IItemTier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
		// Durability is not taken from the tier here, unlike the game.
		super(properties);
		this.tier = tier;
		this.attackDamage = attackDamage + tier.func_200929_c();
		this.attackSpeed = attackSpeed;
	}

	/** Attack damage the sword adds to the holder's. */
	public float func_200894_d() {
		return attackDamage;
	}
}
