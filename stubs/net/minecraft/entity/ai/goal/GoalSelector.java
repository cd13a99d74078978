// Stand-in for Minecraft (not the real game): a mob's goals by priority. Each tick, plainly: a running goal that should
// not go on is stopped; a goal not running that should run is started; running goals are ticked.
package net.minecraft.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
	private static class Entry {
		final int priority;
		final Goal goal;
		boolean running;

		Entry(int priority, Goal goal) {
			this.priority = priority;
			this.goal = goal;
		}
	}

	private final List<Entry> goals = new ArrayList<>();

	/** addGoal. */
	public void func_75776_a(int priority, Goal goal) {
		goals.add(new Entry(priority, goal));
		goals.sort(Comparator.comparingInt(e -> e.priority));
	}

	/** tick. */
	public void func_75774_a() {
		for (Entry e : List.copyOf(goals)) {
			if (e.running && !e.goal.func_75253_b()) {
				e.running = false;
				e.goal.func_75251_c();
			} else if (!e.running && e.goal.func_75250_a()) {
				e.running = true;
				e.goal.func_75249_e();
			}
		}
		for (Entry e : List.copyOf(goals))
			if (e.running)
				e.goal.func_75246_d();
	}

}
