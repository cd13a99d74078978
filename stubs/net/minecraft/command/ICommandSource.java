// Stand-in for Minecraft (not the real game): who runs a command and hears its answers.
package net.minecraft.command;

import java.util.UUID;

import net.minecraft.util.text.ITextComponent;

public interface ICommandSource {
	ICommandSource field_213139_a_ = (text, uuid) -> {
	};
	/** Readable name of field_213139_a_, as DryadExpansionPanelExpandProcedure calls it. */
	ICommandSource DUMMY = field_213139_a_;

	void func_145747_a(ITextComponent text, UUID sender);
}
