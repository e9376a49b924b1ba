// Stand-in for Mekanism's AutomationType: who is moving contents (pipes, the machine itself, a player).
package mekanism.api;

public enum AutomationType {
    EXTERNAL, INTERNAL, MANUAL
}
