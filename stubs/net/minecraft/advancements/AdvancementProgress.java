// Stand-in for Minecraft (not the real game): one player's progress on one advancement, the criteria obtained so far.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class AdvancementProgress {
	private final List<String> criteria;
	private final Set<String> obtained = new LinkedHashSet<>();

	public AdvancementProgress(List<String> criteria) {
		this.criteria = criteria;
	}

	/** isDone: every criterion is obtained. */
	public boolean func_192105_a() {
		// Every criterion is required; requirement OR-groups are ignored.
		return !criteria.isEmpty() && obtained.containsAll(criteria);
	}

	/** getRemaningCriteria: a copy, so that a caller may grant while it walks them. */
	public Iterable<String> func_192107_d() {
		List<String> remaining = new ArrayList<>(criteria);
		remaining.removeAll(obtained);
		return remaining;
	}

	/** grantCriterion: false when it is not a criterion of this advancement or was already obtained. */
	public boolean func_192109_a(String criterion) {
		return criteria.contains(criterion) && obtained.add(criterion);
	}
}
