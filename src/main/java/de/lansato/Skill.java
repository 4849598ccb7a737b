/*
 * Declares an empty class with no fields or methods.
 */
package de.lansato;

public class Skill {
}
