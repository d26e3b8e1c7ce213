package au.com.zenroto.microservice.mpcnotifcentreapi.model
