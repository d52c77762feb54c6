/*
 * Declares an empty class with no fields or methods.
 */
package com.gallelio.model.universal;

public class Data {
}
