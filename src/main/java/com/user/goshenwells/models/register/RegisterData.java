/*
 * Declares an empty model type with no fields, so instances hold no data.
 */
package com.user.goshenwells.models.register;

public class RegisterData {

}
