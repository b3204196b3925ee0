/**
 * Declares this module and its single dependency on the bukkit module.
 */
module saharastaffchat {
    requires bukkit;
}
