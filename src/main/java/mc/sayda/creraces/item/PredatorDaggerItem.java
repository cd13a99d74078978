/*
 * Registers a sword in the legacy creative tab whose dropped item survives fire, with stats from
 * an inline tool tier. Every hit also hands the struck entity to DaggerBleedProcedure, and the
 * tooltip adds a gray legacy-content line.
 */
package mc.sayda.creraces.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mc.sayda.creraces.CreracesModElements;
import mc.sayda.creraces.itemgroup.CreracesLegacyTabItemGroup;
import mc.sayda.creraces.procedures.DaggerBleedProcedure;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.SwordItem;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.registries.ObjectHolder;

@CreracesModElements.ModElement.Tag
public class PredatorDaggerItem extends CreracesModElements.ModElement {
	@ObjectHolder("creraces:predator_dagger")
	public static final Item block = null;
	public PredatorDaggerItem(CreracesModElements instance) {
		super(instance, 3);
	}

	@Override
	public void initElements() {
		elements.items.add(
				() -> new SwordItem(new IItemTier() {
					public int func_200926_a() {
						return 1442;
					}

					public float func_200928_b() {
						return 4f;
					}

					public float func_200929_c() {
						return 5f;
					}

					public int func_200925_d() {
						return 2;
					}

					public int func_200927_e() {
						return 17;
					}

					public Ingredient func_200924_f() {
						return Ingredient.func_193369_a(new ItemStack(Items.field_234760_kn_));
					}
				}, 3, -2.8f, new Item.Properties().func_200916_a(CreracesLegacyTabItemGroup.tab).func_234689_a_()) {
					@Override
					public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list,
							ITooltipFlag flag) {
						super.func_77624_a(itemstack, world, list, flag);
						list.add(new StringTextComponent("§7Legacy Content"));
					}

					@Override
					public boolean func_77644_a(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
						// super wears the sword by one point first. The procedure then gets only
						// the target, not the attacker, and super's return value is kept.
						boolean retval = super.func_77644_a(itemstack, entity, sourceentity);
						double x = entity.func_226277_ct_();
						double y = entity.func_226278_cu_();
						double z = entity.func_226281_cx_();
						World world = entity.field_70170_p;
						{
							Map<String, Object> $_dependencies = new HashMap<>();
							$_dependencies.put("entity", entity);
							DaggerBleedProcedure.executeProcedure($_dependencies);
						}
						return retval;
					}
				}.setRegistryName("predator_dagger"));
	}
}
