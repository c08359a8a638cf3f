// Stand-in for kotlin-reflect internals (R8-shortened name; the library's own classes are internal/unreachable), only the member app.filter.ItemTypeFilter uses.
package eo

interface OrderItem
