/*
 * Defines an armor material and registers one head-slot armor item built on it, drawn with a wing
 * model. At render time getArmorModel builds a fresh BipedModel and replaces its head part with
 * the head of a new Modelnely_wings. Both wing parts are children of that head, so drawing the
 * head draws the wings too. The tooltip adds two gray lines, and every slot uses one fixed texture
 * file.
 */
package mc.sayda.creraces.item;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.List;

import mc.sayda.creraces.CreracesModElements;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

@CreracesModElements.ModElement.Tag
public class NelyWingsItem extends CreracesModElements.ModElement {
	@ObjectHolder("creraces:nely_wings_helmet")
	public static final Item helmet = null;
	@ObjectHolder("creraces:nely_wings_chestplate")
	public static final Item body = null;
	@ObjectHolder("creraces:nely_wings_leggings")
	public static final Item legs = null;
	@ObjectHolder("creraces:nely_wings_boots")
	public static final Item boots = null;
	public NelyWingsItem(CreracesModElements instance) {
		super(instance, 873);
	}

	@Override
	public void initElements() {
		IArmorMaterial armormaterial = new IArmorMaterial() {
			public int func_200896_a(EquipmentSlotType slot) {
				// The arrays are indexed by slot index (feet 0, legs 1, chest 2, head 3), so the
				// helmet gets 11 * 1024 = 11264 durability.
				return new int[]{13, 15, 16, 11}[slot.func_188454_b()] * 1024;
			}

			public int func_200902_b(EquipmentSlotType slot) {
				// No slot gives any protection, and toughness, knockback resistance and
				// enchantability below are all zero as well.
				return new int[]{0, 0, 0, 0}[slot.func_188454_b()];
			}

			public SoundEvent func_200899_b() {
				return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
			}

			public Ingredient func_200898_c() {
				// An empty ingredient matches no item, so nothing repairs this armor in an anvil.
				return Ingredient.field_193370_a;
			}

			@OnlyIn(Dist.CLIENT)
			public String func_200897_d() {
				// The item overrides getArmorTexture below, so that method's path is the one used
				// for the texture.
				return "nely_wings";
			}

			public float func_200901_e() {
				return 0;
			}

			public float func_230304_f_() {
				return 0;
			}

			public int func_200900_a() {
				return 0;
			}
		};
		elements.items.add(
				() -> new ArmorItem(armormaterial, EquipmentSlotType.HEAD, new Item.Properties().func_200916_a(null)) {
					@OnlyIn(Dist.CLIENT)
					public BipedModel getArmorModel(LivingEntity living, ItemStack itemStack, EquipmentSlotType armorSlot,
							BipedModel _default) {
						// A new model is made on every call, so flags set here never carry over
						// from one wearer to the next.
						BipedModel armorModel = new BipedModel(1.0f);
						armorModel.field_78116_c = new Modelnely_wings().head;
						// The sneak and child flags come from the wearer and the sitting flag from
						// the default model, so the swapped head takes the same pose vanilla armor
						// would.
						armorModel.field_228270_o_ = living.func_225608_bj_();
						armorModel.field_217113_d = _default.field_217113_d;
						armorModel.field_217114_e = living.func_70631_g_();
						return armorModel;
					}

					@Override
					public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list,
							ITooltipFlag flag) {
						super.func_77624_a(itemstack, world, list, flag);
						// The §7 prefix draws each tooltip line in gray.
						list.add(new StringTextComponent("§7The 1 Year Anniversary Quiz"));
						list.add(new StringTextComponent("§73rd place reward given to Corin!"));
					}

					@Override
					public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot,
							String type) {
						// The same file is returned for any slot and any layer type.
						return "creraces:textures/entities/nely_wings.png";
					}
				}.setRegistryName("nely_wings_helmet"));
	}
	public static class Modelnely_wings extends EntityModel<Entity> {
		private final ModelRenderer head;
		private final ModelRenderer left_wing;
		private final ModelRenderer right_wing;
		public Modelnely_wings() {
			// Texture width and height are 19 pixels each, and the UV offsets below must fit
			// inside that.
			field_78090_t = 19;
			field_78089_u = 19;
			head = new ModelRenderer(this);
			head.func_78793_a(0.0F, -6.0F, 0.0F);
			left_wing = new ModelRenderer(this);
			left_wing.func_78793_a(8.0F, -2.5F, 0.0F);
			// As a child of head, each wing takes on head's position and rotation and is drawn
			// whenever head is.
			head.func_78792_a(left_wing);
			setRotationAngle(left_wing, 3.1416F, 0.0F, -2.7489F);
			// Both wings use texture offset (0,10) and the same 8x7 box with zero depth, which is
			// a flat plane; only their pivots and rotations differ. The left wing is turned π
			// about X and -2.7489 about Z, the right one -0.3927 (about -22.5 degrees) about Z.
			left_wing.func_78784_a(0, 10).func_228303_a_(-1.7039F, -9.0433F, 0.0F, 8.0F, 7.0F, 0.0F, 0.0F,
					false);
			right_wing = new ModelRenderer(this);
			right_wing.func_78793_a(-8.0F, -2.5F, 0.0F);
			head.func_78792_a(right_wing);
			setRotationAngle(right_wing, 0.0F, 0.0F, -0.3927F);
			right_wing.func_78784_a(0, 10).func_228303_a_(-1.7039F, -9.0433F, 0.0F, 8.0F, 7.0F, 0.0F, 0.0F,
					false);
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
				float red, float green, float blue, float alpha) {
			// Only head is rendered, because the wings are drawn through it as its children.
			head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		}

		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_225597_a_(Entity e, float f, float f1, float f2, float f3, float f4) {
			// Yaw and pitch arrive in degrees, and dividing by 180/π turns them into radians: 90
			// becomes about 1.5708. The same values are written to both wings, overwriting the X
			// and Y angles from the constructor while their Z angles stay.
			this.head.field_78796_g = f3 / (180f / (float) Math.PI);
			this.head.field_78795_f = f4 / (180f / (float) Math.PI);
			this.right_wing.field_78796_g = f3 / (180f / (float) Math.PI);
			this.right_wing.field_78795_f = f4 / (180f / (float) Math.PI);
			this.left_wing.field_78796_g = f3 / (180f / (float) Math.PI);
			this.left_wing.field_78795_f = f4 / (180f / (float) Math.PI);
		}
	}
}
