/*
 * Defines an elf-specific staff item and registers it, handing its effects to procedure classes.
 * initElements queues a factory for an anonymous subclass of the private ItemToolCustom base. That
 * base sets durability, mining speed, wear and main-hand attributes. On right-click the staff
 * passes the world, the player and the player's position to the water power procedure. On every
 * inventory tick it runs the elf check, and it also runs the empowered-staff check while the staff
 * is the selected item.
 */
package mc.sayda.creraces.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mc.sayda.creraces.CreracesModElements;
import mc.sayda.creraces.procedures.ElfAllowProcedure;
import mc.sayda.creraces.procedures.EnpoweredStaffsCheckProcedure;
import mc.sayda.creraces.procedures.WaterStaffPowerProcedure;

import net.minecraft.block.BlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.registries.ObjectHolder;

@CreracesModElements.ModElement.Tag
public class WaterStaffItem extends CreracesModElements.ModElement {
	/**
	 * Forge fills this with the item registered as water_staff and it reads null before that, so
	 * anything that builds a stack from it must run after registry setup.
	 */
	@ObjectHolder("creraces:water_staff")
	public static final Item block = null;
	public WaterStaffItem(CreracesModElements instance) {
		super(instance, 126);
	}

	@Override
	public void initElements() {
		// The supplier defers building the item until the element list is consumed, and the
		// registry name set here is the one the ObjectHolder above resolves.
		elements.items.add(() -> new ItemToolCustom() {
			// Appends a line after the default tooltip lines; the leading section-sign code
			// colours the text.
			@Override
			public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {
				super.func_77624_a(itemstack, world, list, flag);
				list.add(new StringTextComponent("\u00A7cElf Specific"));
			}

			// The default right-click result is returned as is, so the procedure only adds side
			// effects and does not decide whether the use succeeds.
			@Override
			public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
				ActionResult<ItemStack> retval = super.func_77659_a(world, entity, hand);
				ItemStack itemstack = retval.func_188398_b();
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				{
					// The procedure gets its inputs only through this map, keyed by name, with the
					// coordinates boxed as Doubles.
					Map<String, Object> dependencies = new HashMap<>();
					dependencies.put("world", world);
					dependencies.put("x", x);
					dependencies.put("y", y);
					dependencies.put("z", z);
					dependencies.put("entity", entity);
					WaterStaffPowerProcedure.executeProcedure(dependencies);
				}
				return retval;
			}

			// Runs each tick while the stack is in an inventory; selected is true only when it is
			// the held hotbar slot.
			@Override
			public void func_77663_a(ItemStack itemstack, World world, Entity entity, int slot, boolean selected) {
				super.func_77663_a(itemstack, world, entity, slot, selected);
				entity.func_226277_ct_();
				entity.func_226278_cu_();
				entity.func_226281_cx_();
				// The empowered check runs only while the staff is selected, but the elf check
				// below runs every tick wherever the staff is carried.
				if (selected) {
					Map<String, Object> dependencies = new HashMap<>();
					dependencies.put("entity", entity);
					EnpoweredStaffsCheckProcedure.executeProcedure(dependencies);
				}
				{
					Map<String, Object> dependencies = new HashMap<>();
					dependencies.put("entity", entity);
					dependencies.put("itemstack", itemstack);
					ElfAllowProcedure.executeProcedure(dependencies);
				}
			}
		}.setRegistryName("water_staff"));
	}
	/**
	 * Shared tool behaviour: no mining bonus, one point of wear per broken block and two per hit.
	 */
	private static class ItemToolCustom extends Item {
		protected ItemToolCustom() {
			// With 240 durability the staff lasts 240 block breaks or 120 hits at two points each.
			super(new Item.Properties().func_200916_a(ItemGroup.field_78037_j).func_200918_c(240));
		}

		@Override
		public float func_150893_a(ItemStack itemstack, BlockState par1Block) {
			return 1F;
		}

		@Override
		public boolean func_179218_a(ItemStack stack, World worldIn, BlockState state, BlockPos pos, LivingEntity entityLiving) {
			// When durability runs out, the callback plays the main-hand break animation for the
			// entity that broke the block.
			stack.func_222118_a(1, entityLiving, i -> i.func_213361_c(EquipmentSlotType.MAINHAND));
			return true;
		}

		@Override
		public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
			stack.func_222118_a(2, attacker, i -> i.func_213361_c(EquipmentSlotType.MAINHAND));
			return true;
		}

		@Override
		public int func_77619_b() {
			// Enchantability used at the enchanting table; higher values draw stronger
			// enchantments.
			return 14;
		}

		@Override
		public Multimap<Attribute, AttributeModifier> func_111205_h(EquipmentSlotType equipmentSlot) {
			// Only the main hand gets the extra modifiers, and other slots fall through to the
			// defaults.
			if (equipmentSlot == EquipmentSlotType.MAINHAND) {
				ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
				// The defaults are copied first so the builder extends them rather than replacing
				// them.
				builder.putAll(super.func_111205_h(equipmentSlot));
				// The shared item modifier UUIDs mark these as the held item's bonuses; adding 0.0
				// leaves attack damage at its base.
				builder.put(Attributes.field_233823_f_, new AttributeModifier(field_111210_e, "Tool modifier", 0.0, AttributeModifier.Operation.ADDITION));
				// Adding -3.0 to the player's base attack speed of 4.0 gives 1.0, so a full swing
				// recharges in one second.
				builder.put(Attributes.field_233825_h_, new AttributeModifier(field_185050_h, "Tool modifier", -3.0, AttributeModifier.Operation.ADDITION));
				return builder.build();
			}
			return super.func_111205_h(equipmentSlot);
		}
	}
}
