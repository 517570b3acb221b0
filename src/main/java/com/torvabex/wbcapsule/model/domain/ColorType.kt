/*
 * Enumerates thirteen colors, each pairing a lowercase title with a '#'-prefixed six-digit hex
 * string for that color.
 */
package com.torvabex.wbcapsule.model.domain

enum class ColorType(val title: String, val hex: String) {
    YELLOW("yellow", "#ffff00"),
    BEIGE("beige", "#f5f5dc"),
    WHITE("white", "#ffffff"),
    LIGHT_BLUE("lightblue", "#add8e6"),
    GREEN("green", "#008000"),
    BROWN("brown", "#a52a2a"),
    PURPLE("purple", "#ee82ee"),
    BLUE("blue", "#0000ff"),
    GRAY("gray", "#808080"),
    PINK("pink", "#ffc0cb"),
    ORANGE("orange", "#ffa500"),
    RED("red", "#ff0000"),
    BLACK("black", "#000000"),
}
