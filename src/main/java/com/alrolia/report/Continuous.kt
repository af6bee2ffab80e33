/*
 * An open Reportable with String as its type argument and an empty companion object. It declares
 * no members of its own.
 */
package com.alrolia.report

open class Continuous : Reportable<String> {

    companion object

}
