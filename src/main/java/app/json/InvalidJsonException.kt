/*
 * JsonException subtype that carries only a message.
 */
package app.json

class InvalidJsonException(message: String) : JsonException(message)
