/*
 * Declares an empty marker interface with no members, which command classes implement.
 */
package app.iot

interface IotCommand
