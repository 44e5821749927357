/*
 * An empty class: no fields and no methods, so its instances carry nothing.
 */
package notice

class PushBean
