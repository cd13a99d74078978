/*
 * Handles one use of a panel block: it reads a world, coordinates and an entity from a dependency
 * map, then branches on the entity's PocketSize and SkillPoints capability values. At PocketSize 8
 * or more it builds petrified wood around the panel. Otherwise, with at least 200 SkillPoints, the
 * panel's facing picks a case. Each horizontal facing places the dryad_box_1 structure on one
 * side, walls its far end, opens the panel's 3×3 plane, clears 3×3×3 cubes beside it where a probe
 * finds petrified wood, then adds 1 to PocketSize and takes 200 SkillPoints. Facing down runs a
 * fill command instead, and a player short of points gets a chat message.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;
import mc.sayda.creraces.block.DryadPetrifiedWoodBlock;

import net.minecraft.block.BlockState;
import net.minecraft.command.CommandSource;
import net.minecraft.command.ICommandSource;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.Property;
import net.minecraft.util.Direction;
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector2f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.Template;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds one static entry point and no state of its own, so every call works only from the map it
 * is given and the world and capability data it reaches through that map.
 */
public class DryadExpansionPanelExpandProcedure {

    /**
     * Runs the whole procedure in one pass with no return value. Its world changes go straight
     * through the passed IWorld, and its player changes go through the entity's capability
     * followed by a sync call. Because the world is edited in place, calling this twice in a row
     * expands twice: each call reads PocketSize and SkillPoints fresh and acts on the current
     * panel facing.
     */
    public static void executeProcedure(Map<String, Object> dependencies) {
        // A key that is present but mapped to null ends the procedure silently, while a key that
        // is missing entirely also logs a warning first. In both cases nothing in the world or on
        // the player changes, and the later keys are not checked.
        if (dependencies.get("world") == null) {
            if (!dependencies.containsKey("world"))
                CreracesMod.LOGGER.warn("Failed to load dependency world for procedure DryadExpansionPanelExpand!");
            return;
        }
        if (dependencies.get("x") == null) {
            if (!dependencies.containsKey("x"))
                CreracesMod.LOGGER.warn("Failed to load dependency x for procedure DryadExpansionPanelExpand!");
            return;
        }
        if (dependencies.get("y") == null) {
            if (!dependencies.containsKey("y"))
                CreracesMod.LOGGER.warn("Failed to load dependency y for procedure DryadExpansionPanelExpand!");
            return;
        }
        if (dependencies.get("z") == null) {
            if (!dependencies.containsKey("z"))
                CreracesMod.LOGGER.warn("Failed to load dependency z for procedure DryadExpansionPanelExpand!");
            return;
        }
        // The entity is required even for the wall-building and fill cases, because the first
        // branch test reads its capability before any facing is looked at.
        if (dependencies.get("entity") == null) {
            if (!dependencies.containsKey("entity"))
                CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure DryadExpansionPanelExpand!");
            return;
        }
        // The world is held as the general IWorld so the same block edits work on any world type.
        // Sound, structure and command steps narrow it with instanceof checks where a World or
        // ServerWorld is needed.
        IWorld world = (IWorld) dependencies.get("world");
        // Each coordinate may arrive as an Integer or as a boxed double. An Integer 12 is unboxed
        // and widened to 12.0, and a Double 12.5 stays 12.5. Any other boxed type fails the double
        // cast with a ClassCastException. Fractions are kept here and only dropped when BlockPos
        // floors them or the fill command floors them.
        double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
        double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
        double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
        // Besides holding the capability that supplies PocketSize and SkillPoints, the entity only
        // matters as a status-message target, and that only when it is a PlayerEntity.
        Entity entity = (Entity) dependencies.get("entity");
        // The amount taken from SkillPoints on every horizontal expansion. The threshold test
        // below and the status message each write 200 literally, so changing this value alone
        // leaves those two out of step.
        double cost = 0;
		cost = 200;
        // PocketSize is checked before SkillPoints, so once it reaches 8 this branch always wins:
        // no points are taken and no structure is placed, whatever the balance. If the entity has
        // no such capability, orElse supplies a fresh PlayerVariables, and the test then runs
        // against that object's default values.
        if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PocketSize >= 8) {
            // On the logical server the sound is played with a null player so it is sent to
            // everyone nearby. On a remote world it is played locally only, with the final false
            // turning off distance delay.
            if (world instanceof World && !world.isRemote()) {
                ((World) world).playSound(null, new BlockPos(x, y, z), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bass")),
                        SoundCategory.NEUTRAL, (float) 1, (float) 1);
            } else {
                ((World) world).playSound(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bass")),
                        SoundCategory.NEUTRAL, (float) 1, (float) 1, false);
            }
            // Places petrified wood in every cell of the 3×3×3 cube around the panel except the
            // three cells in its centre column, 24 blocks in all, so the panel and the cells
            // directly above and below it are left as they are. BlockPos floors its double
            // arguments: with x = 10.7, x + 1 gives column 11. Flag 3 both notifies neighbours and
            // sends the change to clients.
            world.setBlockState(new BlockPos(x + 1, y + -1, z + -1), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
            world.setBlockState(new BlockPos(x + 1, y + -1, z + 0), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
            world.setBlockState(new BlockPos(x + 1, y + -1, z + 1), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
            world.setBlockState(new BlockPos(x + -1, y + -1, z + -1), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
            world.setBlockState(new BlockPos(x + -1, y + -1, z + 0), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
            world.setBlockState(new BlockPos(x + -1, y + -1, z + 1), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
            world.setBlockState(new BlockPos(x + 0, y + -1, z + -1), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
            world.setBlockState(new BlockPos(x + 0, y + -1, z + 1), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
            // The top layer, one block above the panel, gets the same eight-cell ring as the
            // bottom layer, leaving the cell directly above the panel untouched.
            world.setBlockState(new BlockPos(x + 1, y + 1, z + -1), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
            world.setBlockState(new BlockPos(x + 1, y + 1, z + 0), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
            world.setBlockState(new BlockPos(x + 1, y + 1, z + 1), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
            world.setBlockState(new BlockPos(x + -1, y + 1, z + -1), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
            world.setBlockState(new BlockPos(x + -1, y + 1, z + 0), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
            world.setBlockState(new BlockPos(x + -1, y + 1, z + 1), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
            world.setBlockState(new BlockPos(x + 0, y + 1, z + -1), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
            world.setBlockState(new BlockPos(x + 0, y + 1, z + 1), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
            // The panel's own layer comes last. Its centre is skipped, so the panel block itself
            // is never overwritten by this branch.
            world.setBlockState(new BlockPos(x + 1, y + 0, z + -1), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
            world.setBlockState(new BlockPos(x + 1, y + 0, z + 0), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
            world.setBlockState(new BlockPos(x + 1, y + 0, z + 1), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
            world.setBlockState(new BlockPos(x + -1, y + 0, z + -1), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
            world.setBlockState(new BlockPos(x + -1, y + 0, z + 0), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
            world.setBlockState(new BlockPos(x + -1, y + 0, z + 1), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
            world.setBlockState(new BlockPos(x + 0, y + 0, z + -1), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
            world.setBlockState(new BlockPos(x + 0, y + 0, z + 1), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
        } else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).SkillPoints >= 200) {
            // The anonymous helper turns the panel's block state into a Direction. Each of the
            // five facing tests builds its own copy and reads the same position again. Nothing is
            // written to the world until a test matches, so all five see the same state.
            if (new Object() {
                public Direction getDirection(BlockState _bs) {
                    // A "facing" property that is a DirectionProperty is returned as is, so a
                    // block that can face up or down can give UP or DOWN here.
                    Property<?> property = _bs.getBlock().getStateContainer().getProperty("facing");
                    if (property instanceof DirectionProperty)
                        return _bs.get((DirectionProperty) property);
                    // Without a usable facing property, an "axis" property is mapped to the
                    // positive end of its axis: X gives EAST, Y gives UP and Z gives SOUTH. A
                    // log-like block along X therefore takes the EAST case, and one along Z takes
                    // the SOUTH case.
                    property = _bs.getBlock().getStateContainer().getProperty("axis");
                    // Generic types are erased at run time, so the helper checks the first allowed
                    // value to make sure this enum property holds axes before casting and reading
                    // it.
                    if (property instanceof EnumProperty && ((EnumProperty<?>) property).getAllowedValues().toArray()[0] instanceof Direction.Axis)
                        return Direction.getFacingFromAxisDirection(_bs.get((EnumProperty<Direction.Axis>) property), Direction.AxisDirection.POSITIVE);
                    // A block with neither property counts as facing NORTH, so any such panel
                    // takes the first expansion case.
                    return Direction.NORTH;
                }
            }.getDirection(world.getBlockState(new BlockPos(x, y, z))) == Direction.NORTH) {
                // A north-facing panel plays the chime the same way the bass note is played above:
                // broadcast on the server, local and undelayed on a remote world.
                if (world instanceof World && !world.isRemote()) {
                    ((World) world).playSound(null, new BlockPos(x, y, z), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.chime")), SoundCategory.NEUTRAL, (float) 1, (float) 1);
                } else {
                    ((World) world).playSound(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.chime")), SoundCategory.NEUTRAL, (float) 1, (float) 1, false);
                }
                // The structure is only placed on a ServerWorld. On any other world the wall, the
                // opening and the capability changes below still run, but without the box.
                if (world instanceof ServerWorld) {
                    // getTemplateDefaulted returns a template even when no file is found under
                    // that name, so the null test is a guard rather than the usual path. The
                    // template is placed with its origin at (x-5, y-3, z), five blocks toward -x,
                    // three below the panel and in the panel's own z plane.
                    Template template = ((ServerWorld) world).getStructureTemplateManager().getTemplateDefaulted(new ResourceLocation("creraces", "dryad_box_1"));
                    // No rotation or mirroring is applied, so each facing must supply its own
                    // origin offset. Entities stored in the template are placed too, and the
                    // world's random source drives any random parts of the placement.
                    if (template != null)
                        template.func_237144_a_((ServerWorld) world, new BlockPos(x + -5, y + -3, z), new PlacementSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE)
                                .setChunk(null).setIgnoreEntities(false),
                                ((World) world).rand);
                }
                // Fills the 3×3 square in the plane nine blocks toward +z, centred on the panel's
                // x and y, with petrified wood. This happens after the template so these nine
                // cells end up as petrified wood whatever the template put there.
                world.setBlockState(new BlockPos(x + 0, y + 0, z + 9), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
                world.setBlockState(new BlockPos(x + 1, y + 0, z + 9), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
                world.setBlockState(new BlockPos(x + -1, y + 0, z + 9), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
                world.setBlockState(new BlockPos(x + 0, y + -1, z + 9), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
                world.setBlockState(new BlockPos(x + 0, y + 1, z + 9), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
                world.setBlockState(new BlockPos(x + 1, y + 1, z + 9), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
                world.setBlockState(new BlockPos(x + -1, y + -1, z + 9), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
                world.setBlockState(new BlockPos(x + 1, y + -1, z + 9), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
                world.setBlockState(new BlockPos(x + -1, y + 1, z + 9), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
                // Breaks the 3×3 square in the panel's own plane without item drops, which removes
                // the panel itself along with the eight cells around it. It runs after the
                // template is placed, so those cells stay open even if the template covered them.
                world.destroyBlock(new BlockPos(x + 0, y + 0, z), false);
                world.destroyBlock(new BlockPos(x + 1, y + 0, z), false);
                world.destroyBlock(new BlockPos(x + -1, y + 0, z), false);
                world.destroyBlock(new BlockPos(x + 0, y + -1, z), false);
                world.destroyBlock(new BlockPos(x + 0, y + 1, z), false);
                world.destroyBlock(new BlockPos(x + 1, y + 1, z), false);
                world.destroyBlock(new BlockPos(x + -1, y + -1, z), false);
                world.destroyBlock(new BlockPos(x + 1, y + -1, z), false);
                world.destroyBlock(new BlockPos(x + -1, y + 1, z), false);
                // Probes the cell at (x-10, y-3, z+5), which is five blocks further toward -x than
                // the cube cleared below and at the template's base height. The cube is broken
                // only when that probe finds petrified wood.
                if ((world.getBlockState(new BlockPos(x + -10, y + -3, z + 5))).getBlock() == DryadPetrifiedWoodBlock.block) {
                    // Breaks the full 3×3×3 cube centred on (x-5, y, z+5) without drops: the x
                    // values -4, -5 and -6 each take all nine y and z pairs from -1..1 and 4..6.
                    world.destroyBlock(new BlockPos(x + -5, y + 0, z + 5), false);
                    world.destroyBlock(new BlockPos(x + -5, y + 0, z + 6), false);
                    world.destroyBlock(new BlockPos(x + -5, y + 0, z + 4), false);
                    world.destroyBlock(new BlockPos(x + -5, y + -1, z + 5), false);
                    world.destroyBlock(new BlockPos(x + -5, y + 1, z + 5), false);
                    world.destroyBlock(new BlockPos(x + -5, y + 1, z + 6), false);
                    world.destroyBlock(new BlockPos(x + -5, y + -1, z + 4), false);
                    world.destroyBlock(new BlockPos(x + -5, y + -1, z + 6), false);
                    world.destroyBlock(new BlockPos(x + -5, y + 1, z + 4), false);
                    world.destroyBlock(new BlockPos(x + -4, y + 0, z + 5), false);
                    world.destroyBlock(new BlockPos(x + -4, y + 0, z + 6), false);
                    world.destroyBlock(new BlockPos(x + -4, y + 0, z + 4), false);
                    world.destroyBlock(new BlockPos(x + -4, y + -1, z + 5), false);
                    world.destroyBlock(new BlockPos(x + -4, y + 1, z + 5), false);
                    world.destroyBlock(new BlockPos(x + -4, y + 1, z + 6), false);
                    world.destroyBlock(new BlockPos(x + -4, y + -1, z + 4), false);
                    world.destroyBlock(new BlockPos(x + -4, y + -1, z + 6), false);
                    world.destroyBlock(new BlockPos(x + -4, y + 1, z + 4), false);
                    world.destroyBlock(new BlockPos(x + -6, y + 0, z + 5), false);
                    world.destroyBlock(new BlockPos(x + -6, y + 0, z + 6), false);
                    world.destroyBlock(new BlockPos(x + -6, y + 0, z + 4), false);
                    world.destroyBlock(new BlockPos(x + -6, y + -1, z + 5), false);
                    world.destroyBlock(new BlockPos(x + -6, y + 1, z + 5), false);
                    world.destroyBlock(new BlockPos(x + -6, y + 1, z + 6), false);
                    world.destroyBlock(new BlockPos(x + -6, y + -1, z + 4), false);
                    world.destroyBlock(new BlockPos(x + -6, y + -1, z + 6), false);
                    world.destroyBlock(new BlockPos(x + -6, y + 1, z + 4), false);
                }
                // The mirror-image probe on the +x side: it checks (x+10, y-3, z+5) and, on a
                // match, clears the cube centred on (x+5, y, z+5). Both side checks run
                // independently, so zero, one or both cubes may be opened.
                if ((world.getBlockState(new BlockPos(x + 10, y + -3, z + 5))).getBlock() == DryadPetrifiedWoodBlock.block) {
                    world.destroyBlock(new BlockPos(x + 5, y + 0, z + 5), false);
                    world.destroyBlock(new BlockPos(x + 5, y + 0, z + 6), false);
                    world.destroyBlock(new BlockPos(x + 5, y + 0, z + 4), false);
                    world.destroyBlock(new BlockPos(x + 5, y + -1, z + 5), false);
                    world.destroyBlock(new BlockPos(x + 5, y + 1, z + 5), false);
                    world.destroyBlock(new BlockPos(x + 5, y + 1, z + 6), false);
                    world.destroyBlock(new BlockPos(x + 5, y + -1, z + 4), false);
                    world.destroyBlock(new BlockPos(x + 5, y + -1, z + 6), false);
                    world.destroyBlock(new BlockPos(x + 5, y + 1, z + 4), false);
                    world.destroyBlock(new BlockPos(x + 6, y + 0, z + 5), false);
                    world.destroyBlock(new BlockPos(x + 6, y + 0, z + 6), false);
                    world.destroyBlock(new BlockPos(x + 6, y + 0, z + 4), false);
                    world.destroyBlock(new BlockPos(x + 6, y + -1, z + 5), false);
                    world.destroyBlock(new BlockPos(x + 6, y + 1, z + 5), false);
                    world.destroyBlock(new BlockPos(x + 6, y + 1, z + 6), false);
                    world.destroyBlock(new BlockPos(x + 6, y + -1, z + 4), false);
                    world.destroyBlock(new BlockPos(x + 6, y + -1, z + 6), false);
                    world.destroyBlock(new BlockPos(x + 6, y + 1, z + 4), false);
                    world.destroyBlock(new BlockPos(x + 4, y + 0, z + 5), false);
                    world.destroyBlock(new BlockPos(x + 4, y + 0, z + 6), false);
                    world.destroyBlock(new BlockPos(x + 4, y + 0, z + 4), false);
                    world.destroyBlock(new BlockPos(x + 4, y + -1, z + 5), false);
                    world.destroyBlock(new BlockPos(x + 4, y + 1, z + 5), false);
                    world.destroyBlock(new BlockPos(x + 4, y + 1, z + 6), false);
                    world.destroyBlock(new BlockPos(x + 4, y + -1, z + 4), false);
                    world.destroyBlock(new BlockPos(x + 4, y + -1, z + 6), false);
                    world.destroyBlock(new BlockPos(x + 4, y + 1, z + 4), false);
                }
                {
                    // PocketSize is read again, with the same default fallback, and raised by one.
                    // With PocketSize 7, for example, it becomes 8, so the next use of any panel
                    // by this entity takes the wall-building branch instead.
                    double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PocketSize + 1;
                    // The write happens only when the capability is actually present. Without it
                    // the value computed from the fallback object is discarded, and neither
                    // PocketSize nor SkillPoints changes. Each write is followed by a sync call so
                    // the updated value is pushed out for this entity.
                    entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.PocketSize = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
                {
                    // SkillPoints is read after the PocketSize write and reduced by cost. Starting
                    // from 450, one expansion leaves 250. Since this branch needs at least 200 and
                    // nothing in between changes the value, this path cannot take it below 0.
                    double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).SkillPoints - cost;
                    entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.SkillPoints = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
            } else if (new Object() {
                public Direction getDirection(BlockState _bs) {
                    Property<?> property = _bs.getBlock().getStateContainer().getProperty("facing");
                    if (property instanceof DirectionProperty)
                        return _bs.get((DirectionProperty) property);
                    property = _bs.getBlock().getStateContainer().getProperty("axis");
                    if (property instanceof EnumProperty && ((EnumProperty<?>) property).getAllowedValues().toArray()[0] instanceof Direction.Axis)
                        return Direction.getFacingFromAxisDirection(_bs.get((EnumProperty<Direction.Axis>) property), Direction.AxisDirection.POSITIVE);
                    return Direction.NORTH;
                }
            }.getDirection(world.getBlockState(new BlockPos(x, y, z))) == Direction.SOUTH) {
                if (world instanceof World && !world.isRemote()) {
                    ((World) world).playSound(null, new BlockPos(x, y, z), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.chime")), SoundCategory.NEUTRAL, (float) 1, (float) 1);
                } else {
                    ((World) world).playSound(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.chime")), SoundCategory.NEUTRAL, (float) 1, (float) 1, false);
                }
                if (world instanceof ServerWorld) {
                    // With no rotation, the same template is shifted ten blocks toward -z so that
                    // it lies on the opposite side of the panel from the north case.
                    Template template = ((ServerWorld) world).getStructureTemplateManager().getTemplateDefaulted(new ResourceLocation("creraces", "dryad_box_1"));
                    if (template != null)
                        template.func_237144_a_((ServerWorld) world, new BlockPos(x + -5, y + -3, z + -10), new PlacementSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE)
                                .setChunk(null).setIgnoreEntities(false),
                                ((World) world).rand);
                }
                // The far wall is the 3×3 square nine blocks toward -z, set after the template so
                // it overrides whatever the template placed there.
                world.setBlockState(new BlockPos(x + 0, y + 0, z + -9), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
                world.setBlockState(new BlockPos(x + 1, y + 0, z + -9), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
                world.setBlockState(new BlockPos(x + -1, y + 0, z + -9), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
                world.setBlockState(new BlockPos(x + 0, y + -1, z + -9), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
                world.setBlockState(new BlockPos(x + 0, y + 1, z + -9), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
                world.setBlockState(new BlockPos(x + 1, y + 1, z + -9), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
                world.setBlockState(new BlockPos(x + -1, y + -1, z + -9), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
                world.setBlockState(new BlockPos(x + 1, y + -1, z + -9), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
                world.setBlockState(new BlockPos(x + -1, y + 1, z + -9), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
                // Removes the panel's 3×3 plane exactly as in the north case, after placement, so
                // the opening between the old space and the new box stays clear.
                world.destroyBlock(new BlockPos(x + 0, y + 0, z), false);
                world.destroyBlock(new BlockPos(x + 1, y + 0, z), false);
                world.destroyBlock(new BlockPos(x + -1, y + 0, z), false);
                world.destroyBlock(new BlockPos(x + 0, y + -1, z), false);
                world.destroyBlock(new BlockPos(x + 0, y + 1, z), false);
                world.destroyBlock(new BlockPos(x + 1, y + 1, z), false);
                world.destroyBlock(new BlockPos(x + -1, y + -1, z), false);
                world.destroyBlock(new BlockPos(x + 1, y + -1, z), false);
                world.destroyBlock(new BlockPos(x + -1, y + 1, z), false);
                // Probes (x-10, y-3, z-5). On petrified wood it clears the cube centred on (x-5,
                // y, z-5), whose x values run -4, -5 and -6 and whose z values run -4..-6.
                if ((world.getBlockState(new BlockPos(x + -10, y + -3, z + -5))).getBlock() == DryadPetrifiedWoodBlock.block) {
                    world.destroyBlock(new BlockPos(x + -4, y + 0, z + -5), false);
                    world.destroyBlock(new BlockPos(x + -4, y + 0, z + -6), false);
                    world.destroyBlock(new BlockPos(x + -4, y + 0, z + -4), false);
                    world.destroyBlock(new BlockPos(x + -4, y + -1, z + -5), false);
                    world.destroyBlock(new BlockPos(x + -4, y + 1, z + -5), false);
                    world.destroyBlock(new BlockPos(x + -4, y + 1, z + -6), false);
                    world.destroyBlock(new BlockPos(x + -4, y + -1, z + -4), false);
                    world.destroyBlock(new BlockPos(x + -4, y + -1, z + -6), false);
                    world.destroyBlock(new BlockPos(x + -4, y + 1, z + -4), false);
                    world.destroyBlock(new BlockPos(x + -5, y + 0, z + -5), false);
                    world.destroyBlock(new BlockPos(x + -5, y + 0, z + -6), false);
                    world.destroyBlock(new BlockPos(x + -5, y + 0, z + -4), false);
                    world.destroyBlock(new BlockPos(x + -5, y + -1, z + -5), false);
                    world.destroyBlock(new BlockPos(x + -5, y + 1, z + -5), false);
                    world.destroyBlock(new BlockPos(x + -5, y + 1, z + -6), false);
                    world.destroyBlock(new BlockPos(x + -5, y + -1, z + -4), false);
                    world.destroyBlock(new BlockPos(x + -5, y + -1, z + -6), false);
                    world.destroyBlock(new BlockPos(x + -5, y + 1, z + -4), false);
                    world.destroyBlock(new BlockPos(x + -6, y + 0, z + -5), false);
                    world.destroyBlock(new BlockPos(x + -6, y + 0, z + -6), false);
                    world.destroyBlock(new BlockPos(x + -6, y + 0, z + -4), false);
                    world.destroyBlock(new BlockPos(x + -6, y + -1, z + -5), false);
                    world.destroyBlock(new BlockPos(x + -6, y + 1, z + -5), false);
                    world.destroyBlock(new BlockPos(x + -6, y + 1, z + -6), false);
                    world.destroyBlock(new BlockPos(x + -6, y + -1, z + -4), false);
                    world.destroyBlock(new BlockPos(x + -6, y + -1, z + -6), false);
                    world.destroyBlock(new BlockPos(x + -6, y + 1, z + -4), false);
                }
                // Probes (x+10, y-3, z-5) and clears the cube centred on (x+5, y, z-5) on a match,
                // independently of the -x side.
                if ((world.getBlockState(new BlockPos(x + 10, y + -3, z + -5))).getBlock() == DryadPetrifiedWoodBlock.block) {
                    world.destroyBlock(new BlockPos(x + 5, y + 0, z + -5), false);
                    world.destroyBlock(new BlockPos(x + 5, y + 0, z + -6), false);
                    world.destroyBlock(new BlockPos(x + 5, y + 0, z + -4), false);
                    world.destroyBlock(new BlockPos(x + 5, y + -1, z + -5), false);
                    world.destroyBlock(new BlockPos(x + 5, y + 1, z + -5), false);
                    world.destroyBlock(new BlockPos(x + 5, y + 1, z + -6), false);
                    world.destroyBlock(new BlockPos(x + 5, y + -1, z + -4), false);
                    world.destroyBlock(new BlockPos(x + 5, y + -1, z + -6), false);
                    world.destroyBlock(new BlockPos(x + 5, y + 1, z + -4), false);
                    world.destroyBlock(new BlockPos(x + 4, y + 0, z + -5), false);
                    world.destroyBlock(new BlockPos(x + 4, y + 0, z + -6), false);
                    world.destroyBlock(new BlockPos(x + 4, y + 0, z + -4), false);
                    world.destroyBlock(new BlockPos(x + 4, y + -1, z + -5), false);
                    world.destroyBlock(new BlockPos(x + 4, y + 1, z + -5), false);
                    world.destroyBlock(new BlockPos(x + 4, y + 1, z + -6), false);
                    world.destroyBlock(new BlockPos(x + 4, y + -1, z + -4), false);
                    world.destroyBlock(new BlockPos(x + 4, y + -1, z + -6), false);
                    world.destroyBlock(new BlockPos(x + 4, y + 1, z + -4), false);
                    world.destroyBlock(new BlockPos(x + 6, y + 0, z + -5), false);
                    world.destroyBlock(new BlockPos(x + 6, y + 0, z + -6), false);
                    world.destroyBlock(new BlockPos(x + 6, y + 0, z + -4), false);
                    world.destroyBlock(new BlockPos(x + 6, y + -1, z + -5), false);
                    world.destroyBlock(new BlockPos(x + 6, y + 1, z + -5), false);
                    world.destroyBlock(new BlockPos(x + 6, y + 1, z + -6), false);
                    world.destroyBlock(new BlockPos(x + 6, y + -1, z + -4), false);
                    world.destroyBlock(new BlockPos(x + 6, y + -1, z + -6), false);
                    world.destroyBlock(new BlockPos(x + 6, y + 1, z + -4), false);
                }
                {
                    // Same PocketSize increment and sync as the north case. This and the
                    // SkillPoints block below are repeated per facing, so a change to the charging
                    // rule has to be made in each of the four copies.
                    double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PocketSize + 1;
                    entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.PocketSize = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
                {
                    // Takes the same 200 points as the other horizontal cases, using the current
                    // SkillPoints read through the same fallback.
                    double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).SkillPoints - cost;
                    entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.SkillPoints = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
            } else if (new Object() {
                public Direction getDirection(BlockState _bs) {
                    Property<?> property = _bs.getBlock().getStateContainer().getProperty("facing");
                    if (property instanceof DirectionProperty)
                        return _bs.get((DirectionProperty) property);
                    property = _bs.getBlock().getStateContainer().getProperty("axis");
                    if (property instanceof EnumProperty && ((EnumProperty<?>) property).getAllowedValues().toArray()[0] instanceof Direction.Axis)
                        return Direction.getFacingFromAxisDirection(_bs.get((EnumProperty<Direction.Axis>) property), Direction.AxisDirection.POSITIVE);
                    return Direction.NORTH;
                }
            }.getDirection(world.getBlockState(new BlockPos(x, y, z))) == Direction.WEST) {
                if (world instanceof World && !world.isRemote()) {
                    ((World) world).playSound(null, new BlockPos(x, y, z), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.chime")), SoundCategory.NEUTRAL, (float) 1, (float) 1);
                } else {
                    ((World) world).playSound(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.chime")), SoundCategory.NEUTRAL, (float) 1, (float) 1, false);
                }
                if (world instanceof ServerWorld) {
                    // The origin stays in the panel's x plane and shifts five toward -z, mirroring
                    // the north case with x and z swapped.
                    Template template = ((ServerWorld) world).getStructureTemplateManager().getTemplateDefaulted(new ResourceLocation("creraces", "dryad_box_1"));
                    if (template != null)
                        template.func_237144_a_((ServerWorld) world, new BlockPos(x + 0, y + -3, z + -5), new PlacementSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE)
                                .setChunk(null).setIgnoreEntities(false),
                                ((World) world).rand);
                }
                // Walls the 3×3 square in the plane x+9, centred on the panel's y and z,
                // overriding the template there.
                world.setBlockState(new BlockPos(x + 9, y + 0, z + 0), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
                world.setBlockState(new BlockPos(x + 9, y + 0, z + 1), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
                world.setBlockState(new BlockPos(x + 9, y + 0, z + -1), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
                world.setBlockState(new BlockPos(x + 9, y + -1, z + 0), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
                world.setBlockState(new BlockPos(x + 9, y + 1, z + 0), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
                world.setBlockState(new BlockPos(x + 9, y + 1, z + 1), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
                world.setBlockState(new BlockPos(x + 9, y + -1, z + -1), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
                world.setBlockState(new BlockPos(x + 9, y + -1, z + 1), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
                world.setBlockState(new BlockPos(x + 9, y + 1, z + -1), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
                // Breaks the nine cells of the panel's own x plane, with y and z each running
                // -1..1, after the template is placed.
                world.destroyBlock(new BlockPos(x + 0, y + 0, z), false);
                world.destroyBlock(new BlockPos(x + 0, y + 0, z + 1), false);
                world.destroyBlock(new BlockPos(x + 0, y + 0, z + -1), false);
                world.destroyBlock(new BlockPos(x + 0, y + -1, z), false);
                world.destroyBlock(new BlockPos(x + 0, y + 1, z), false);
                world.destroyBlock(new BlockPos(x + 0, y + 1, z + 1), false);
                world.destroyBlock(new BlockPos(x + 0, y + -1, z + -1), false);
                world.destroyBlock(new BlockPos(x + 0, y + -1, z + 1), false);
                world.destroyBlock(new BlockPos(x + 0, y + 1, z + -1), false);
                // Probes (x+5, y-3, z-10), five blocks further toward -z than the cube it guards,
                // and on petrified wood clears the cube centred on (x+5, y, z-5).
                if ((world.getBlockState(new BlockPos(x + 5, y + -3, z + -10))).getBlock() == DryadPetrifiedWoodBlock.block) {
                    world.destroyBlock(new BlockPos(x + 5, y + 0, z + -4), false);
                    world.destroyBlock(new BlockPos(x + 6, y + 0, z + -4), false);
                    world.destroyBlock(new BlockPos(x + 4, y + 0, z + -4), false);
                    world.destroyBlock(new BlockPos(x + 5, y + -1, z + -4), false);
                    world.destroyBlock(new BlockPos(x + 5, y + 1, z + -4), false);
                    world.destroyBlock(new BlockPos(x + 6, y + 1, z + -4), false);
                    world.destroyBlock(new BlockPos(x + 4, y + -1, z + -4), false);
                    world.destroyBlock(new BlockPos(x + 6, y + -1, z + -4), false);
                    world.destroyBlock(new BlockPos(x + 4, y + 1, z + -4), false);
                    world.destroyBlock(new BlockPos(x + 5, y + 0, z + -5), false);
                    world.destroyBlock(new BlockPos(x + 6, y + 0, z + -5), false);
                    world.destroyBlock(new BlockPos(x + 4, y + 0, z + -5), false);
                    world.destroyBlock(new BlockPos(x + 5, y + -1, z + -5), false);
                    world.destroyBlock(new BlockPos(x + 5, y + 1, z + -5), false);
                    world.destroyBlock(new BlockPos(x + 6, y + 1, z + -5), false);
                    world.destroyBlock(new BlockPos(x + 4, y + -1, z + -5), false);
                    world.destroyBlock(new BlockPos(x + 6, y + -1, z + -5), false);
                    world.destroyBlock(new BlockPos(x + 4, y + 1, z + -5), false);
                    world.destroyBlock(new BlockPos(x + 5, y + 0, z + -6), false);
                    world.destroyBlock(new BlockPos(x + 6, y + 0, z + -6), false);
                    world.destroyBlock(new BlockPos(x + 4, y + 0, z + -6), false);
                    world.destroyBlock(new BlockPos(x + 5, y + -1, z + -6), false);
                    world.destroyBlock(new BlockPos(x + 5, y + 1, z + -6), false);
                    world.destroyBlock(new BlockPos(x + 6, y + 1, z + -6), false);
                    world.destroyBlock(new BlockPos(x + 4, y + -1, z + -6), false);
                    world.destroyBlock(new BlockPos(x + 6, y + -1, z + -6), false);
                    world.destroyBlock(new BlockPos(x + 4, y + 1, z + -6), false);
                }
                // Probes (x+5, y-3, z+10) and on a match clears the cube centred on (x+5, y, z+5).
                // This check is independent of the -z one.
                if ((world.getBlockState(new BlockPos(x + 5, y + -3, z + 10))).getBlock() == DryadPetrifiedWoodBlock.block) {
                    world.destroyBlock(new BlockPos(x + 5, y + 0, z + 5), false);
                    world.destroyBlock(new BlockPos(x + 6, y + 0, z + 5), false);
                    world.destroyBlock(new BlockPos(x + 4, y + 0, z + 5), false);
                    world.destroyBlock(new BlockPos(x + 5, y + -1, z + 5), false);
                    world.destroyBlock(new BlockPos(x + 5, y + 1, z + 5), false);
                    world.destroyBlock(new BlockPos(x + 6, y + 1, z + 5), false);
                    world.destroyBlock(new BlockPos(x + 4, y + -1, z + 5), false);
                    world.destroyBlock(new BlockPos(x + 6, y + -1, z + 5), false);
                    world.destroyBlock(new BlockPos(x + 4, y + 1, z + 5), false);
                    world.destroyBlock(new BlockPos(x + 5, y + 0, z + 4), false);
                    world.destroyBlock(new BlockPos(x + 6, y + 0, z + 4), false);
                    world.destroyBlock(new BlockPos(x + 4, y + 0, z + 4), false);
                    world.destroyBlock(new BlockPos(x + 5, y + -1, z + 4), false);
                    world.destroyBlock(new BlockPos(x + 5, y + 1, z + 4), false);
                    world.destroyBlock(new BlockPos(x + 6, y + 1, z + 4), false);
                    world.destroyBlock(new BlockPos(x + 4, y + -1, z + 4), false);
                    world.destroyBlock(new BlockPos(x + 6, y + -1, z + 4), false);
                    world.destroyBlock(new BlockPos(x + 4, y + 1, z + 4), false);
                    world.destroyBlock(new BlockPos(x + 5, y + 0, z + 6), false);
                    world.destroyBlock(new BlockPos(x + 6, y + 0, z + 6), false);
                    world.destroyBlock(new BlockPos(x + 4, y + 0, z + 6), false);
                    world.destroyBlock(new BlockPos(x + 5, y + -1, z + 6), false);
                    world.destroyBlock(new BlockPos(x + 5, y + 1, z + 6), false);
                    world.destroyBlock(new BlockPos(x + 6, y + 1, z + 6), false);
                    world.destroyBlock(new BlockPos(x + 4, y + -1, z + 6), false);
                    world.destroyBlock(new BlockPos(x + 6, y + -1, z + 6), false);
                    world.destroyBlock(new BlockPos(x + 4, y + 1, z + 6), false);
                }
                {
                    // Same PocketSize increment and sync as in the other horizontal cases.
                    double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PocketSize + 1;
                    entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.PocketSize = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
                {
                    // Same 200-point deduction and sync as in the other horizontal cases.
                    double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).SkillPoints - cost;
                    entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.SkillPoints = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
            } else if (new Object() {
                public Direction getDirection(BlockState _bs) {
                    Property<?> property = _bs.getBlock().getStateContainer().getProperty("facing");
                    if (property instanceof DirectionProperty)
                        return _bs.get((DirectionProperty) property);
                    property = _bs.getBlock().getStateContainer().getProperty("axis");
                    if (property instanceof EnumProperty && ((EnumProperty<?>) property).getAllowedValues().toArray()[0] instanceof Direction.Axis)
                        return Direction.getFacingFromAxisDirection(_bs.get((EnumProperty<Direction.Axis>) property), Direction.AxisDirection.POSITIVE);
                    return Direction.NORTH;
                }
            }.getDirection(world.getBlockState(new BlockPos(x, y, z))) == Direction.EAST) {
                if (world instanceof World && !world.isRemote()) {
                    ((World) world).playSound(null, new BlockPos(x, y, z), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.chime")), SoundCategory.NEUTRAL, (float) 1, (float) 1);
                } else {
                    ((World) world).playSound(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.chime")), SoundCategory.NEUTRAL, (float) 1, (float) 1, false);
                }
                if (world instanceof ServerWorld) {
                    // The origin is ten blocks toward -x, so the unrotated template sits on the -x
                    // side of the panel.
                    Template template = ((ServerWorld) world).getStructureTemplateManager().getTemplateDefaulted(new ResourceLocation("creraces", "dryad_box_1"));
                    if (template != null)
                        template.func_237144_a_((ServerWorld) world, new BlockPos(x + -10, y + -3, z + -5), new PlacementSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE)
                                .setChunk(null).setIgnoreEntities(false),
                                ((World) world).rand);
                }
                // Walls the 3×3 square in the plane x-9 after placement.
                world.setBlockState(new BlockPos(x + -9, y + 0, z + 0), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
                world.setBlockState(new BlockPos(x + -9, y + 0, z + 1), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
                world.setBlockState(new BlockPos(x + -9, y + 0, z + -1), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
                world.setBlockState(new BlockPos(x + -9, y + -1, z + 0), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
                world.setBlockState(new BlockPos(x + -9, y + 1, z + 0), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
                world.setBlockState(new BlockPos(x + -9, y + 1, z + 1), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
                world.setBlockState(new BlockPos(x + -9, y + -1, z + -1), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
                world.setBlockState(new BlockPos(x + -9, y + -1, z + 1), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
                world.setBlockState(new BlockPos(x + -9, y + 1, z + -1), DryadPetrifiedWoodBlock.block.getDefaultState(), 3);
                // Opens the panel's own x plane, nine cells including the panel, without drops.
                world.destroyBlock(new BlockPos(x + 0, y + 0, z), false);
                world.destroyBlock(new BlockPos(x + 0, y + 0, z + 1), false);
                world.destroyBlock(new BlockPos(x + 0, y + 0, z + -1), false);
                world.destroyBlock(new BlockPos(x + 0, y + -1, z), false);
                world.destroyBlock(new BlockPos(x + 0, y + 1, z), false);
                world.destroyBlock(new BlockPos(x + 0, y + 1, z + 1), false);
                world.destroyBlock(new BlockPos(x + 0, y + -1, z + -1), false);
                world.destroyBlock(new BlockPos(x + 0, y + -1, z + 1), false);
                world.destroyBlock(new BlockPos(x + 0, y + 1, z + -1), false);
                // Probes (x-5, y-3, z-10) and on petrified wood clears the cube centred on (x-5,
                // y, z-5).
                if ((world.getBlockState(new BlockPos(x + -5, y + -3, z + -10))).getBlock() == DryadPetrifiedWoodBlock.block) {
                    world.destroyBlock(new BlockPos(x + -5, y + 0, z + -5), false);
                    world.destroyBlock(new BlockPos(x + -6, y + 0, z + -5), false);
                    world.destroyBlock(new BlockPos(x + -4, y + 0, z + -5), false);
                    world.destroyBlock(new BlockPos(x + -5, y + -1, z + -5), false);
                    world.destroyBlock(new BlockPos(x + -5, y + 1, z + -5), false);
                    world.destroyBlock(new BlockPos(x + -6, y + 1, z + -5), false);
                    world.destroyBlock(new BlockPos(x + -4, y + -1, z + -5), false);
                    world.destroyBlock(new BlockPos(x + -6, y + -1, z + -5), false);
                    world.destroyBlock(new BlockPos(x + -4, y + 1, z + -5), false);
                    world.destroyBlock(new BlockPos(x + -5, y + 0, z + -4), false);
                    world.destroyBlock(new BlockPos(x + -6, y + 0, z + -4), false);
                    world.destroyBlock(new BlockPos(x + -4, y + 0, z + -4), false);
                    world.destroyBlock(new BlockPos(x + -5, y + -1, z + -4), false);
                    world.destroyBlock(new BlockPos(x + -5, y + 1, z + -4), false);
                    world.destroyBlock(new BlockPos(x + -6, y + 1, z + -4), false);
                    world.destroyBlock(new BlockPos(x + -4, y + -1, z + -4), false);
                    world.destroyBlock(new BlockPos(x + -6, y + -1, z + -4), false);
                    world.destroyBlock(new BlockPos(x + -4, y + 1, z + -4), false);
                    world.destroyBlock(new BlockPos(x + -5, y + 0, z + -6), false);
                    world.destroyBlock(new BlockPos(x + -6, y + 0, z + -6), false);
                    world.destroyBlock(new BlockPos(x + -4, y + 0, z + -6), false);
                    world.destroyBlock(new BlockPos(x + -5, y + -1, z + -6), false);
                    world.destroyBlock(new BlockPos(x + -5, y + 1, z + -6), false);
                    world.destroyBlock(new BlockPos(x + -6, y + 1, z + -6), false);
                    world.destroyBlock(new BlockPos(x + -4, y + -1, z + -6), false);
                    world.destroyBlock(new BlockPos(x + -6, y + -1, z + -6), false);
                    world.destroyBlock(new BlockPos(x + -4, y + 1, z + -6), false);
                }
                // Probes (x-5, y-3, z+10) and on a match clears the cube centred on (x-5, y, z+5).
                if ((world.getBlockState(new BlockPos(x + -5, y + -3, z + 10))).getBlock() == DryadPetrifiedWoodBlock.block) {
                    world.destroyBlock(new BlockPos(x + -5, y + 0, z + 5), false);
                    world.destroyBlock(new BlockPos(x + -6, y + 0, z + 5), false);
                    world.destroyBlock(new BlockPos(x + -4, y + 0, z + 5), false);
                    world.destroyBlock(new BlockPos(x + -5, y + -1, z + 5), false);
                    world.destroyBlock(new BlockPos(x + -5, y + 1, z + 5), false);
                    world.destroyBlock(new BlockPos(x + -6, y + 1, z + 5), false);
                    world.destroyBlock(new BlockPos(x + -4, y + -1, z + 5), false);
                    world.destroyBlock(new BlockPos(x + -6, y + -1, z + 5), false);
                    world.destroyBlock(new BlockPos(x + -4, y + 1, z + 5), false);
                    world.destroyBlock(new BlockPos(x + -5, y + 0, z + 4), false);
                    world.destroyBlock(new BlockPos(x + -6, y + 0, z + 4), false);
                    world.destroyBlock(new BlockPos(x + -4, y + 0, z + 4), false);
                    world.destroyBlock(new BlockPos(x + -5, y + -1, z + 4), false);
                    world.destroyBlock(new BlockPos(x + -5, y + 1, z + 4), false);
                    world.destroyBlock(new BlockPos(x + -6, y + 1, z + 4), false);
                    world.destroyBlock(new BlockPos(x + -4, y + -1, z + 4), false);
                    world.destroyBlock(new BlockPos(x + -6, y + -1, z + 4), false);
                    world.destroyBlock(new BlockPos(x + -4, y + 1, z + 4), false);
                    world.destroyBlock(new BlockPos(x + -5, y + 0, z + 6), false);
                    world.destroyBlock(new BlockPos(x + -6, y + 0, z + 6), false);
                    world.destroyBlock(new BlockPos(x + -4, y + 0, z + 6), false);
                    world.destroyBlock(new BlockPos(x + -5, y + -1, z + 6), false);
                    world.destroyBlock(new BlockPos(x + -5, y + 1, z + 6), false);
                    world.destroyBlock(new BlockPos(x + -6, y + 1, z + 6), false);
                    world.destroyBlock(new BlockPos(x + -4, y + -1, z + 6), false);
                    world.destroyBlock(new BlockPos(x + -6, y + -1, z + 6), false);
                    world.destroyBlock(new BlockPos(x + -4, y + 1, z + 6), false);
                }
                {
                    // Same PocketSize increment and sync as in the other horizontal cases.
                    double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PocketSize + 1;
                    entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.PocketSize = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
                {
                    // Same 200-point deduction and sync as in the other horizontal cases.
                    double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).SkillPoints - cost;
                    entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                        capability.SkillPoints = _setval;
                        capability.syncPlayerVariables(entity);
                    });
                }
            } else if (new Object() {
                public Direction getDirection(BlockState _bs) {
                    Property<?> property = _bs.getBlock().getStateContainer().getProperty("facing");
                    if (property instanceof DirectionProperty)
                        return _bs.get((DirectionProperty) property);
                    property = _bs.getBlock().getStateContainer().getProperty("axis");
                    if (property instanceof EnumProperty && ((EnumProperty<?>) property).getAllowedValues().toArray()[0] instanceof Direction.Axis)
                        return Direction.getFacingFromAxisDirection(_bs.get((EnumProperty<Direction.Axis>) property), Direction.AxisDirection.POSITIVE);
                    return Direction.NORTH;
                }
            }.getDirection(world.getBlockState(new BlockPos(x, y, z))) == Direction.DOWN) {
                if (world instanceof World && !world.isRemote()) {
                    ((World) world).playSound(null, new BlockPos(x, y, z), (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.chime")), SoundCategory.NEUTRAL, (float) 1, (float) 1);
                } else {
                    ((World) world).playSound(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.chime")), SoundCategory.NEUTRAL, (float) 1, (float) 1, false);
                }
				// On a server world, runs a fill command with full permission level 4 and feedback
				// off, so the command prints nothing. The "outline" mode replaces only the outer
				// layer of the 29×8×29 region and leaves its interior as it is. With the panel at
				// (100, 64, -20), the command becomes "fill 114 69 -6 86 62 -34". Math.floor
				// rather than a plain int cast keeps negative fractions right: x = -3.5 gives -18
				// for x-14, not -17.
				if (world instanceof ServerWorld) {
					((World) world).getServer().getCommandManager().handleCommand(
						new CommandSource(ICommandSource.DUMMY, new Vector3d(x, y, z), Vector2f.ZERO, ((ServerWorld) world), 4, "", new StringTextComponent(""), ((World) world).getServer(), null).withFeedbackDisabled(),
						"fill " + (int) Math.floor(x + 14) + " " + (int) Math.floor(y + 5) + " " + (int) Math.floor(z + 14) + " " + (int) Math.floor(x + -14) + " " + (int) Math.floor(y + -2) + " " + (int) Math.floor(z + -14) + " creraces:dryad_petrified_wood outline");
				}
            }
        } else {
            // The refusal is sent only to a player, and only on the logical server, so it is not
            // shown twice. The false flag sends it to chat rather than the action bar. Other
            // entity types get no feedback, and nothing in the world or on the entity changes.
            if (entity instanceof PlayerEntity && !entity.world.isRemote()) {
                ((PlayerEntity) entity).sendStatusMessage(new StringTextComponent("You don't have enough SkillPoints to expand! (Required: 200)"), (false));
            }
        }
    }
}
