/*
 * Constants match the role strings exactly, so valueOf throws IllegalArgumentException for any
 * role not listed.
 */
package com.zenrotia.data.enums;

/**
 * The user roles the settings answer lists in user_roles; toString() gives the role's name there.
 */
public enum UserRolesEnum {
    can_sudo_su,
    company_owner,
    company_admin,
    company_manager,
    content_manager,
    seo_manager,
}
