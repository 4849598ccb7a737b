/*
 * Pairs a Monster configuration with one entity; MonsterSpawn stores here the first spawned entity
 * it converts for that monster, so the entity stays null until then.
 */
package de.lansato;

import org.bukkit.entity.Entity;

public class MonsterAndEntity {
	private Monster monster; //Monster Object
	private Entity entity;

	//Getter and Setter
	public Monster getMonster() {
		return monster;
	}
	public void setMonster(Monster monster) {
		this.monster = monster;
	}

	public Entity getEntity() {
		return entity;
	}
	public void setEntity(Entity entity) {
		this.entity = entity;
	}
}
