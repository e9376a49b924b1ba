// Stand-in for Mekanism's AutomationType: who moves contents (pipes or the machine).
package mekanism.api;

public enum AutomationType {
    EXTERNAL, INTERNAL
}
