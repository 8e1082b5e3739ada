/*
 * Empty final class with no members, so it cannot be subclassed.
 */
package com.yourcompany.yourapplication;

public final class Manifest {
}
