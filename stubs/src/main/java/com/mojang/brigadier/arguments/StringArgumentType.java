// Stand-in for Brigadier: the only argument type is the greedy string, which takes the rest of the line.
package com.mojang.brigadier.arguments;

public enum StringArgumentType {
    GREEDY_STRING;

    public static StringArgumentType greedyString() {
        return GREEDY_STRING;
    }
}
