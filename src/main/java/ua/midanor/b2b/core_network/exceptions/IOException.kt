package ua.midanor.b2b.core_network.exceptions
