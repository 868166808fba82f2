/*
 * Enumerates three measurement kinds: real, ICMP and TCP connect.
 */
package pro.jc.core.measure

enum class MeasureType {
    REAL,
    ICMP,
    TCP_CONNECT,
}
