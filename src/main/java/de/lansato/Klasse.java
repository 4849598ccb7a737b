package de.lansato;

/**
 * A class a hero can play, with its own level and experience; a fresh one starts at level 1.
 */
public class Klasse {
	private String name;
	private boolean active;
	private int level = 1;
	private int exp;
	private int maxexp;
	
	/**
	 * Only the name is given; the class starts inactive, at level 1, with no experience.
	 */
	public Klasse(String name) {
		this.name = name;
	}
	
	//Getter and Setter:
	public String getName() {
		return name;
	}
	public boolean isActive() {
		return active;
	}
	public void setActive(boolean active) {
		this.active = active;
	}
	public int getLevel() {
		return level;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public int getExp() {
		return exp;
	}
	public void setExp(int exp) {
		this.exp = exp;
	}
	public int getMaxexp() {
		return maxexp;
	}
	
}
