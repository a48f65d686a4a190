/*
 * Holds login credentials and a client name. The constructor's login argument is stored as email,
 * and there are no setters.
 */
package com.zenrotia.data.model.auth;

public class HttpReqAuthModel
{
	private String email = "";
	private String password = "";
	private String client_name = "";

	public HttpReqAuthModel(String login, String pass, String client_name)
	{
		this.email = login;
		this.password = pass;
		this.client_name = client_name;
	}

	public String getEmail()
	{
		return email;
	}

	public String getPassword()
	{
		return password;
	}

	public String getClientName()
	{
		return client_name;
	}
}
