/*
 * Declares an empty model type whose instances carry no fields or behavior.
 */
package com.user.goshenwells.models.universal;

public class Data {

}
