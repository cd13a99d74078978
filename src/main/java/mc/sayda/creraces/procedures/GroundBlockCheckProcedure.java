/*
 * Takes a dependency map and returns at once without reading it.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

public class GroundBlockCheckProcedure {

	public static void executeProcedure(Map<String, Object> dependencies) {
		
	}
}
