/*
 * Declares an empty model type with no fields or methods.
 */
package com.brarato.caraceksaldobankmandirionline.model;

public class MoreModel {
}
