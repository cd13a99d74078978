/*
 * Fills a player's capability with the display strings for a stats screen, then opens that screen.
 * The method first checks that world, x, y, z and entity are in the dependency map. It then writes
 * a baseline string into each of the eleven StatLabel fields and four StatEffect fields, and
 * overwrites some of them according to the capability's InGUI value. Each write goes through its
 * own getCapability(...).ifPresent call and is followed by its own syncPlayerVariables call. The
 * container opens only after all writes, only for a ServerPlayerEntity, and at the block position
 * built from x, y and z.
 */
package mc.sayda.creraces.procedures;

import io.netty.buffer.Unpooled;

import java.util.Map;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.CreracesModVariables;
import mc.sayda.creraces.gui.RaceStatsGUIGui;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;
import net.minecraftforge.fml.network.NetworkHooks;

/**
 * Keeps no fields of its own; all state this code reads or writes lives in the entity's
 * player-variables capability.
 */
public class OpenRaceStatsGUIProcedure {
	/**
	 * Reads its inputs from a string-keyed map instead of typed parameters, so nothing is checked
	 * at compile time. The preconditions are: world, x, y, z and entity must be present and
	 * non-null; x, y and z must be Integer or Double; world must implement IWorld; and entity must
	 * be an Entity. The method returns nothing. Its results are the rewritten capability fields
	 * and, for a server player, the opened menu.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// The dependencies are checked in the order world, x, y, z, entity, and the first failure
		// ends the method before any capability field is touched.
		if (dependencies.get("world") == null) {
			// A missing key logs a warning. A key that is present but maps to null skips the log
			// and reaches the bare return, so that case exits silently.
			if (!dependencies.containsKey("world"))
				CreracesMod.LOGGER.warn("Failed to load dependency world for procedure OpenRaceStatsGUI!");
			// Returning here leaves every StatLabel and StatEffect field as it was and opens no
			// screen.
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				CreracesMod.LOGGER.warn("Failed to load dependency x for procedure OpenRaceStatsGUI!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				CreracesMod.LOGGER.warn("Failed to load dependency y for procedure OpenRaceStatsGUI!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				CreracesMod.LOGGER.warn("Failed to load dependency z for procedure OpenRaceStatsGUI!");
			return;
		}
		// The entity is checked last, so when several keys are missing only the first one in the
		// order above is reported.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				CreracesMod.LOGGER.warn("Failed to load dependency entity for procedure OpenRaceStatsGUI!");
			return;
		}
		// The cast runs only after all the null checks have passed. A non-null value that does not
		// implement IWorld throws ClassCastException here rather than being reported through the
		// logger.
		IWorld world = (IWorld) dependencies.get("world");
		// An Integer is unboxed and widened to double; anything else is cast to Double. A Long,
		// Float or Short therefore throws ClassCastException. For example, Integer 12 gives 12.0
		// and Double 12.7 stays 12.7.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		// Same Integer-or-Double rule as for x; y and z are only used to build the block position
		// at the end.
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		// The entity need not be a player at this point. Any entity that carries the capability
		// still has its fields written, and only the last step filters on ServerPlayerEntity.
		Entity entity = (Entity) dependencies.get("entity");
		{
			// Baseline pass: when the capability is present, these fifteen blocks give every label
			// and effect field a value on each call. As a result, text written by an earlier call
			// for a different InGUI value never survives into this one.
			String _setval = ("20 hp");
			// getCapability returns a LazyOptional. ifPresent runs the lambda only when the entity
			// actually carries the capability, so an entity without it gets neither the write nor
			// the sync, and no error is raised.
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				// _setval is declared outside the lambda and never reassigned, which keeps it
				// effectively final so the lambda can capture it. Each brace block gives the name
				// its own scope so it can be reused.
				capability.StatLabel1 = _setval;
				// The sync call sits inside the lambda right after the single assignment. A full
				// baseline pass therefore makes fifteen separate sync calls, one per field, and
				// each override below adds one more.
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// StatLabel2, 3, 4, 7, 10 and 11 all share the baseline text 1.0. The branches below
			// override them one field at a time, never as a group.
			String _setval = ("1.0");
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.StatLabel2 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			String _setval = ("1.0");
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.StatLabel3 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			String _setval = ("1.0");
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.StatLabel4 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// StatLabel5 keeps its unit inside the string. Only branches 5.1 to 5.6, 11 and 14
			// replace it, with 3 blocks or 7 blocks.
			String _setval = ("5 blocks");
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.StatLabel5 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// StatLabel6 is replaced only in branches 9, 11 and 15, which write 0 dmg, 4 dmg and 2
			// dmg respectively.
			String _setval = ("1 dmg");
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.StatLabel6 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			String _setval = ("1.0");
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.StatLabel7 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// StatLabel8 starts as the string 0. Branches 6, 15 and 20 replace it with 10.
			String _setval = ("0");
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.StatLabel8 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// StatLabel9 is written only here; no branch below overrides it, so every InGUI value
			// shows this same string.
			String _setval = ("4.0");
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.StatLabel9 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// StatLabel10 is overridden only by branch 2, and StatLabel11 only by branch 6.
			String _setval = ("1.0");
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.StatLabel10 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			String _setval = ("1.0");
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.StatLabel11 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// StatEffect1 is stored verbatim, including its leading space. Branches 1, 3, 6, 9,
			// 10, 11, 15 and 20 replace it with an effect name.
			String _setval = (" none");
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.StatEffect1 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// StatEffect2 to StatEffect4 are cleared to empty strings. A branch that fills fewer
			// effect rows therefore leaves the remaining rows blank instead of keeping earlier
			// text.
			String _setval = ("");
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.StatEffect2 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			String _setval = ("");
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.StatEffect3 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			String _setval = ("");
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.StatEffect4 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// The defaults above are overridden per race shown in the GUI (selected by InGUI)
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).InGUI == 1) {
			{
				// Branch 1 changes only effect text. Every stat label keeps its baseline value,
				// and StatEffect1 and StatEffect2 are filled.
				String _setval = ("Night Vision");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatEffect1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("Life Steal");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatEffect2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// Each branch is a separate if, not an else-if, and each one fetches the capability again
		// to read InGUI. No branch assigns InGUI and all the tested constants differ, so the tests
		// are mutually exclusive on that field. When the capability is absent, orElse supplies a
		// throwaway new PlayerVariables for the test, and any writes in a matching branch go
		// nowhere because ifPresent skips them.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).InGUI == 2) {
			{
				// Worked example for InGUI equal to 2: StatLabel1 stays 20 hp from the baseline;
				// StatLabel2 and StatLabel3 become 0.86; StatLabel4 becomes 0.96; StatLabel7 and
				// StatLabel10 are replaced; and StatEffect1 keeps the baseline text because this
				// branch writes no effect rows.
				String _setval = ("0.86");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("0.86");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel3 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("0.96");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel4 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// A label can carry extra notes, such as this parenthesised suffix, because it is
				// free text. Nothing in this method parses or validates it.
				String _setval = ("1 (+ 1%) AD");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel7 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("2.0");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel10 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// Branch 3 writes only StatEffect1, so all eleven labels keep their baseline text.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).InGUI == 3) {
			{
				String _setval = ("Fire Resistance");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatEffect1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).InGUI == 4) {
			{
				// Branch 4 lowers the hit-point text and rewrites StatLabel2, 3, 4 and 7.
				// StatLabel5, 6 and 8 to 11 keep their baseline strings.
				String _setval = ("16 hp");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("0.92");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("0.92");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel3 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// The percentage note is part of the stored string, not a computed value.
				String _setval = ("1.06 (+ 0.02%) AP");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel4 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("0.8");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel7 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// Branch 5 and the fractional values 5.1 to 5.6 that follow are separate exact tests. A
		// value of 5.1 does not also satisfy this equality with 5, so each fractional case must
		// write its full set of fields itself.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).InGUI == 5) {
			{
				String _setval = ("6 hp");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("0.8");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel7 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// Branches 5.1 to 5.6 write the same six fields (StatLabel1, 2, 3, 4, 5 and 7) with
		// identical text, except for StatLabel4, which is 0.5, 0.5 - 0.55 or 0.45 - 0.55 depending
		// on the branch.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).InGUI == 5.1) {
			{
				// Like branch 5, this sets StatLabel1 to 6 hp and StatLabel7 to 0.8. It also
				// lowers StatLabel2 and StatLabel3 and shortens the StatLabel5 distance.
				String _setval = ("6 hp");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("0.2");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("0.2");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel3 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("0.5");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel4 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("3 blocks");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel5 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("0.8");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel7 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// Every written value matches the 5.1 branch exactly. The two blocks are independent
		// copies, so editing one leaves the other unchanged.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).InGUI == 5.2) {
			{
				String _setval = ("6 hp");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("0.2");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("0.2");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel3 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("0.5");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel4 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("3 blocks");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel5 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("0.8");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel7 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// This branch differs from 5.1 and 5.2 only in the StatLabel4 range string below.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).InGUI == 5.3) {
			{
				String _setval = ("6 hp");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("0.2");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("0.2");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel3 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// A range is stored as one literal string with a spaced hyphen, not as two
				// numbers.
				String _setval = ("0.5 - 0.55");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel4 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("3 blocks");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel5 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("0.8");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel7 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// This branch matches 5.3 except that StatLabel4 holds the wider 0.45 - 0.55 range.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).InGUI == 5.4) {
			{
				String _setval = ("6 hp");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("0.2");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("0.2");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel3 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("0.45 - 0.55");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel4 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("3 blocks");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel5 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("0.8");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel7 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// Every written value matches the 5.3 branch.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).InGUI == 5.5) {
			{
				String _setval = ("6 hp");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("0.2");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("0.2");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel3 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("0.5 - 0.55");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel4 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("3 blocks");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel5 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("0.8");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel7 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// Every written value matches the 5.4 branch.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).InGUI == 5.6) {
			{
				String _setval = ("6 hp");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("0.2");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("0.2");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel3 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("0.45 - 0.55");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel4 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("3 blocks");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel5 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("0.8");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel7 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// Branch 6 leaves StatLabel1 to StatLabel7 and StatLabel9 to StatLabel10 at their baseline
		// values, changes StatLabel8 and StatLabel11, and fills three effect rows.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).InGUI == 6) {
			{
				String _setval = ("10");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel8 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// StatLabel11 is otherwise 1.0 in every case; this is the only branch that changes
				// it.
				String _setval = ("2 (+ 2%) AP");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel11 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("Conduit Power");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatEffect1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("Strength");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatEffect2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// The third effect row holds the parenthesised text (in-water) rather than an
				// effect name. Effect rows are plain display strings with no required form.
				String _setval = ("(in-water)");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatEffect3 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// Branches 7, 8 and 18 each write 20 hp into StatLabel1, the same string the baseline
		// already set. For these values the stored fields end up identical to the baseline; only
		// one extra sync call is made.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).InGUI == 7) {
			{
				String _setval = ("20 hp");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).InGUI == 8) {
			{
				String _setval = ("20 hp");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// Branch 9 lowers the hit-point text, sets the damage label to 0 dmg and fills three
		// effect rows.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).InGUI == 9) {
			{
				String _setval = ("16 hp");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("0 dmg");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel6 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("Hero of the Village");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatEffect1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("Friend of the Forest");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatEffect2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("Thorns");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatEffect3 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// Branch 10 is the only branch that writes all four effect rows, so StatEffect4 is
		// non-empty only for this InGUI value.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).InGUI == 10) {
			{
				// The time-of-day note is stored as part of the label text.
				String _setval = ("1.2 (at night)");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("1.2 (at night)");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel3 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("Night Vision");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatEffect1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("Life Steal");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatEffect2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("Speed");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatEffect3 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("(at night)");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatEffect4 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).InGUI == 11) {
			{
				// Branch 11 rewrites StatLabel1 to StatLabel6 and StatEffect1, giving seven fields
				// in total. StatLabel7 to StatLabel11 keep their baseline values.
				String _setval = ("32 hp");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("2.0");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("2.0");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel3 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("0.9");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel4 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("7 blocks");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel5 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("4 dmg");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel6 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("Resistance");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatEffect1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// Branch 12 changes only StatLabel2; StatLabel3 stays at the baseline 1.0.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).InGUI == 12) {
			{
				String _setval = ("1.1");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// Branch 13 writes the same StatLabel2 text as branch 12 and additionally lowers
		// StatLabel7 to 0.6.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).InGUI == 13) {
			{
				String _setval = ("1.1");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("0.6");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel7 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).InGUI == 14) {
			{
				// Branch 14 writes the same values as branch 5.1 for StatLabel1, 2, 3 and 5. It
				// uses 0.6 for StatLabel4 and does not write StatLabel7, which therefore stays at
				// the baseline 1.0.
				String _setval = ("6 hp");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("0.2");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("0.2");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel3 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("0.6");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel4 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("3 blocks");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel5 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).InGUI == 15) {
			{
				// Branch 15 writes more fields than any other branch: StatLabel1, 2, 3, 4, 6, 7
				// and 8, plus StatEffect1.
				String _setval = ("24 hp");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("1.2");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("1.2");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel3 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("0.9");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel4 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("2 dmg");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel6 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("1.2");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel7 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("10");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel8 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("Night Vision");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatEffect1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// Branch 16 changes only the hit-point text.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).InGUI == 16) {
			{
				String _setval = ("24 hp");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).InGUI == 17) {
			{
				// This label holds a formula written as text; no tail count is read or computed
				// here.
				String _setval = ("2 hp (+ 2 * tails)");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// The form note is part of the stored string, so StatLabel2 and StatLabel3
				// describe a single form and are not computed.
				String _setval = ("0.5 (Fox Form)");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("1.2 (Fox Form)");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel3 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).InGUI == 18) {
			{
				String _setval = ("20 hp");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// Branch 19 shows ranges instead of single values for hit points and for StatLabel2 and
		// StatLabel3.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).InGUI == 19) {
			{
				String _setval = ("10 - 30 hp");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("0.1 - 3.0");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("0.1 - 3.0");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel3 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// This write stores the same 1.0 text the baseline already set, so StatLabel4
				// looks unchanged and only a sync call is added.
				String _setval = ("1.0");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel4 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// Branch 20 lowers the hit points and StatLabel2 and StatLabel3, sets StatLabel8 to 10 and
		// fills StatEffect1.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).InGUI == 20) {
			{
				String _setval = ("14 hp");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("0.7");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("0.7");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel3 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("10");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatLabel8 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				String _setval = ("Night Vision");
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.StatEffect1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// Only a server-side player gets a menu. For any other entity, including a client-side
		// player object, the method ends after the capability writes, which have still been made
		// and synced.
		if (entity instanceof ServerPlayerEntity) {
			// The BlockPos constructor that takes doubles floors each coordinate. For example, x =
			// -0.5, y = 64.9, z = 3.2 gives the position (-1, 64, 3).
			BlockPos bpos = new BlockPos(x, y, z);
			// NetworkHooks.openGui is reached only after every field write and sync above, so the
			// capability already holds its final text when the menu is created. This overload also
			// passes bpos to the client as extra data.
			NetworkHooks.openGui((ServerPlayerEntity) entity, new INamedContainerProvider() {
				// Returns the provider's title component, which here is always the fixed text
				// RaceStatsGUI.
				@Override
				public ITextComponent func_145748_c_() {
					return new StringTextComponent("RaceStatsGUI");
				}

				// Called during openGui with the menu id the server assigns, together with the
				// player's inventory.
				@Override
				public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player) {
					// Builds the server-side container with a new buffer filled with bpos, so the
					// container receives the same position openGui sends to the client.
					return new RaceStatsGUIGui.GuiContainerMod(id, inventory, new PacketBuffer(Unpooled.buffer()).func_179255_a(bpos));
				}
			}, bpos);
		}
	}
}
