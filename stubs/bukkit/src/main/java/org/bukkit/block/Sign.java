// Stand-in of Bukkit's Sign: four lines, blank ones empty.
package org.bukkit.block;

public class Sign implements BlockState {
	private final String[] lines = {"", "", "", ""};

	public String getLine(int index) {
		return lines[index];
	}

	public void setLine(int index, String line) {
		lines[index] = line;
	}

	public String[] getLines() {
		return lines.clone();
	}
}
