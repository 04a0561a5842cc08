/*
 * Stand-in for an R8-renamed Gson type that the merged ServiceAdapter keeps only as a class
 * literal.
 */
package com.google.gson;

public final class e_2 {
}
