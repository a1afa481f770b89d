package com.zennetec.sdk.scripts;

/**
 * Gson reads and writes each constant as its numeric string, so "2" maps to
 * UnsupportedCalculation. Renaming a constant keeps the wire form; changing a number alters it.
 */
public enum ScriptErrorCode {

    /**
     * An error occurred in the scripts that is not covered in the other error codes.
     */
    @com.google.gson.annotations.SerializedName("0")
    General,

    /**
     * An error occurred while attempting to calculate a value.
     */
    @com.google.gson.annotations.SerializedName("1")
    InvalidCalculation,

    /**
     * The calculation specified is not supported.
     */
    @com.google.gson.annotations.SerializedName("2")
    UnsupportedCalculation,

    /**
     * The condition specified is invalid.
     */
    @com.google.gson.annotations.SerializedName("3")
    InvalidCondition
}
