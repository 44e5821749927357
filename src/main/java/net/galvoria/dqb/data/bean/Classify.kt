/*
 * Declares a memberless class; Api's getAuthorTitleList answers a list of it.
 */
package net.galvoria.dqb.data.bean

class Classify
